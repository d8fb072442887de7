/*
 * Builds an AlertDialog around a subclass layout, and all the work happens in the constructor.
 * inflateView inflates the layout, attaches it, creates the dialog and caches the icon, title,
 * message and top-title views. The setters then fill those views and return this cast to T so
 * calls can be chained, and show and dismiss pass straight to the dialog. ClickWrapper sends a
 * click either to a plain listener or to a ForwardingClickListener, which gets the dialog and the
 * view id, and can then dismiss. The layout must contain views with the ViewIds ids, because the
 * setters use them without null checks.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base class for building Alert dialogs that also hold a dialog.
 *
 * @param <T> type of the DialogBuilder that extends this class. This is needed to allow for
 *            fluid-apis where calling {@code setTitle} will return the correct type.
 */
@SuppressWarnings("unchecked")
public abstract class DialogBuilder<T extends DialogBuilder> {

    /**
     * Called from the constructor before subclass fields are initialized, so it must return a
     * value that does not depend on instance state.
     */
    @LayoutRes
    public abstract int getLayoutResId();

    /**
     * Both dialog and contentView are assigned during construction, so they are non-null for the
     * whole life of the builder.
     */
    protected Dialog dialog;
    protected View contentView;

    protected TextView topTitleView;

    protected TextView titleView;

    protected TextView messageView;

    protected ImageView iconView;

    public DialogBuilder(Context context) {
        this(context, 0);
    }

    public DialogBuilder(Context context, int theme) {
        this(context, theme, 0);
    }

    public DialogBuilder(Context context, int theme, @LayoutRes int layoutId) {
        // 0 selects the subclass layout and the default theme
        layoutId = (layoutId != 0) ? layoutId : getLayoutResId();
        if (theme == 0) {
            inflateView(new AlertDialog.Builder(context), layoutId);
        } else {
            inflateView(new AlertDialog.Builder(context, theme), layoutId);
        }
    }

    public int getColor(@ColorRes int resourceId) {
        return android.support.v4.content.ContextCompat.getColor(getContext(), resourceId);
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Uses the inflated view's context, which comes from builder.getContext(), so with a non-zero
     * theme colors and resources resolve against that theme.
     */
    public Context getContext() {
        return contentView.getContext();
    }

    /**
     * The return type is inferred at the call site, so asking for the wrong view class fails with
     * ClassCastException, and an id missing from the layout gives null.
     */
    public <ViewClass extends View> ViewClass findView(int viewId) {
        return contentView.findViewById(viewId);
    }

    /**
     * Each text and icon setter also sets its view VISIBLE, so a view that is never set keeps
     * whatever visibility the layout gives it.
     */
    public T setTopTitle(CharSequence title) {
        topTitleView.setVisibility(View.VISIBLE);
        topTitleView.setText(title);
        return (T) this;
    }

    /**
     * Changes only the color, so the top title stays hidden unless setTopTitle is also called.
     */
    public T setTopTitleColor(@ColorInt int color) {
        topTitleView.setTextColor(color);
        return (T) this;
    }

    public T setTitle(CharSequence title) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        return (T) this;
    }

    /**
     * Takes a color resource, not a color value, and paints the color area with it.
     */
    public T setTopColorRes(@ColorRes int colorId) {
        setTopColor(getColor(colorId));
        return (T) this;
    }

    public T setMessage(CharSequence message) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
        return (T) this;
    }

    public T setIcon(@DrawableRes int resourceId) {
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageResource(resourceId);
        return (T) this;
    }

    /**
     * The color area is looked up again on every call instead of being cached, and a layout
     * without ld_color_area throws here.
     */
    public T setTopColor(@ColorInt int color) {
        findView(ViewIds.ld_color_area).setBackgroundColor(color);
        return (T) this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private void inflateView(AlertDialog.Builder builder, @LayoutRes int layoutRes) {
        // With a null parent the root's layout params from the XML are not applied. setView must
        // come before create so the dialog hosts this view.
        contentView = LayoutInflater
                .from(builder.getContext())
                .inflate(layoutRes, null);
        builder.setView(contentView);
        dialog = builder.create();

        // These lookups run only after inflation, and any id missing from the layout leaves its
        // field null.
        iconView = findView(ViewIds.ld_icon);
        titleView = findView(ViewIds.ld_title);
        messageView = findView(ViewIds.ld_message);
        topTitleView = findView(ViewIds.ld_top_title);
    }

    /**
     * Returns the dialog as well as showing it, so a caller can keep a reference, for example to
     * attach listeners.
     */
    public Dialog show() {
        dialog.show();
        return dialog;
    }

    /**
     * A non-static inner class, so it reads the outer builder's dialog and calls its dismiss.
     */
    public class ClickWrapper implements View.OnClickListener {
        private boolean dismissOnClick;
        private View.OnClickListener listener;

        public ClickWrapper(View.OnClickListener listener, boolean dismissOnClick) {
            this.listener = listener;
            this.dismissOnClick = dismissOnClick;
        }

        @Override
        public void onClick(View v) {
            // A null listener is allowed, and then the click can only dismiss.
            if (listener != null) {
                if (listener instanceof ForwardingClickListener) {
                    ForwardingClickListener l = (ForwardingClickListener) listener;
                    l.onDialogClick(dialog, v.getId());
                } else {
                    listener.onClick(v);
                }
            }
            // Dismissal runs after the listener, so the listener still sees the dialog showing.
            if (dismissOnClick) {
                dismiss();
            }
        }
    }
}
