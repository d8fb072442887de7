/*
 * Overlay dialog drawn inside the host activity's content view rather than in a window of its own.
 * The constructor copies listeners and settings from a DialogPlusBuilder and inflates an outer
 * container. It fills the content container through the holder, adding the header, the footer and
 * an optional adapter, then wires outside-touch cancelling and, when expanded, list drag handling.
 * show attaches the container and plays the in-animation; dismiss plays the out-animation and
 * removes the container afterwards. The dismissing flag blocks a second dismiss in between, and
 * isShowing checks for the container by view id, so a repeated show does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

public class DialogPlus {
    public final ViewHolderProvider holder;
    public final OnItemClickListener onItemClickListener;
    public final OnViewClickListener onViewClickListener;
    public final OnDismissListener onDismissListener;
    public final OnCancelListener onCancelListener;
    public final OnBackPressListener onBackPressListener;
    public final Animation inAnimation;
    public final Animation outAnimation;
    public final ViewGroup contentRoot;
    public final ViewGroup outmostContainer;
    public final ViewGroup contentContainer;
    public final boolean cancelable;
    /**
     * True from the start of the out-animation until the container is removed; it makes repeated
     * dismiss calls return early.
     */
    public boolean dismissing;

    public DialogPlus(DialogPlusBuilder builder) {
        LayoutInflater inflater = LayoutInflater.from(builder.getContext());
        // The builder's context must be an Activity; any other Context fails this cast.
        Activity activity = (Activity) builder.getContext();

        holder = builder.getHolder();
        onItemClickListener = builder.getOnItemClickListener();
        onViewClickListener = builder.getOnViewClickListener();
        onDismissListener = builder.getOnDismissListener();
        onCancelListener = builder.getOnCancelListener();
        onBackPressListener = builder.getOnBackPressListener();
        cancelable = builder.isCancelable();

        // The dialog is attached under android.R.id.content, so it sits above the activity's
        // layout inside the same window.
        contentRoot = activity.getWindow().getDecorView().findViewById(android.R.id.content);

        // contentRoot is passed only for layout parameters, with attachToRoot set to false; the
        // container joins the view tree only in showView.
        outmostContainer = (ViewGroup) inflater.inflate(ViewLayouts.base_container, contentRoot, false);
        outmostContainer.setLayoutParams(builder.getOutmostLayoutParams());
        outmostContainer.findViewById(DialogViewIds.dialogplus_outmost_container).setBackgroundResource(builder.getOverlayBackgroundResource());

        contentContainer = outmostContainer.findViewById(DialogViewIds.dialogplus_content_container);
        contentContainer.setLayoutParams(builder.getContentParams());
        inAnimation = builder.getInAnimation();
        outAnimation = builder.getOutAnimation();

        // The content is added first because attachAbsListTouch reads the holder's inflated view,
        // which exists only after createContentView.
        addContent(inflater, builder.getHeaderView(), builder.getFooterView(), builder.getAdapter(), builder.getContentPadding(), builder.getContentMargin());
        setupOutsideTouch();

        if (builder.isExpanded()) {
            attachAbsListTouch(activity, builder.getContentHeight(), builder.getContentParams().gravity);
        }
    }

    public static DialogPlusBuilder newBuilder(Context context) {
        return new DialogPlusBuilder(context);
    }

    /**
     * Dismisses on the first touch-down on the overlay and tells onCancelListener first; it
     * returns false, so the touch is not consumed.
     */
    public final View.OnTouchListener outsideTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (onCancelListener != null) {
                    onCancelListener.onCancel(DialogPlus.this);
                }
                dismiss();
            }
            return false;
        }
    };

    public View getHolderView() {
        return holder.getInflatedView();
    }

    public final View createContentView(LayoutInflater inflater, View header, View footer, BaseAdapter adapter) {
        // The holder inflates its view against outmostContainer, and that view is what addContent
        // places in the content container.
        View inflatedView = holder.getView(inflater, outmostContainer);

        // Header and footer descendants get their click listeners before they are handed to the
        // holder; a null header or footer is skipped by the recursive helper.
        setClickListenersRecursively(header);
        holder.addHeader(header);

        setClickListenersRecursively(footer);
        holder.addFooter(footer);

        // Item clicks reach onItemClickListener only when an adapter is given and the holder is an
        // AdapterHolder.
        if (adapter != null && holder instanceof AdapterHolder) {
            AdapterHolder adHolder = (AdapterHolder) holder;
            adHolder.setAdapter(adapter);
            adHolder.setOnItemClickListener(new OnHolderListener() {
                @Override
                public void onItemClick(Object item, View view, int position) {
                    if (onItemClickListener == null) return;
                    onItemClickListener.onItemClick(DialogPlus.this, item, view, position);
                }
            });
        }

        return inflatedView;
    }

    public void dismiss() {
        if (dismissing) return;
        // The listener is set again on each call, so only the latest dismiss decides what happens
        // at the end of the animation.
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                //do nothing
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal is posted to run after the animation callback returns, rather than
                // changing the view tree inside onAnimationEnd.
                contentRoot.post(new Runnable() {
                    @Override
                    public void run() {
                        contentRoot.removeView(outmostContainer);
                        // The flag is cleared only after the container is gone, so isShowing stays
                        // true and dismiss stays blocked for the whole animation.
                        dismissing = false;
                        if (onDismissListener != null) {
                            onDismissListener.onDismiss(DialogPlus.this);
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                //do nothing
            }
        });
        contentContainer.startAnimation(outAnimation);
        dismissing = true;
    }

    public final void attachAbsListTouch(Activity activity, int absListHeight, int gravity) {
        // The usable height is the display height minus the status bar.
        int userScreenHeight = activity.getWindowManager().getDefaultDisplay().getHeight() - StatusBarUtils.getStatusBarHeight(activity);

        // A content height of 0 selects the default of two fifths of the usable height; for
        // example, 1600 px usable gives 3200 / 5 = 640 px.
        if (absListHeight == 0) {
            absListHeight = userScreenHeight * 2 / 5;
        }

        final View view = holder.getInflatedView();

        // Only an AbsListView holder gets the drag-to-resize touch handling; other views are left
        // as they are.
        if (!(view instanceof AbsListView))
            return;

        View.OnTouchListener absListTouchListener = ScrollTouchListeners.create(activity, (AbsListView) view, contentContainer, gravity, userScreenHeight, absListHeight);
        view.setOnTouchListener(absListTouchListener);
    }

    public final void addContent(LayoutInflater inflater, View header, View footer, BaseAdapter adapter, int[] padding, int[] margin) {
        View holderView = createContentView(inflater, header, footer, adapter);

        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The margin and padding arrays are read as left, top, right, bottom, so each must hold at
        // least four values.
        contentParams.setMargins(margin[0], margin[1], margin[2], margin[3]);

        holderView.setLayoutParams(contentParams);

        // The padding goes on the holder's inflated view, while the margins went on the layout
        // params of the view added to the container.
        View contentView = getHolderView();
        contentView.setPadding(padding[0], padding[1], padding[2], padding[3]);
        contentContainer.addView(holderView);
    }

    public final void setClickListenersRecursively(View v) {
        if (v == null) return;
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            // Depth-first, with children handled before their parent and from the last child to
            // the first.
            for (int i = vg.getChildCount()-1; i >= 0; i--) {
                View child = vg.getChildAt(i);
                setClickListenersRecursively(child);
            }
        }
        setViewClickListener(v);
    }

    /**
     * Sends the cancel notification before dismissing; the back-key handler uses this path.
     */
    public void dismissAndNotify(DialogPlus dialog) {
        if (onCancelListener != null) {
            onCancelListener.onCancel(this);
        }
        dismiss();
    }

    public boolean isShowing() {
        // Searches the whole content view for the overlay id, so it is also true during the
        // out-animation, until the posted removal runs.
        return contentRoot.findViewById(DialogViewIds.dialogplus_outmost_container) != null;
    }

    public final void setupOutsideTouch() {
        // A non-cancelable dialog gets no outside-touch listener, so taps on the overlay do
        // nothing here.
        if (!cancelable) return;

        outmostContainer.findViewById(DialogViewIds.dialogplus_outmost_container).setOnTouchListener(outsideTouchListener);
    }

    public final void showView(View view) {

        // The container is attached before the animation starts, so the in-animation plays on a
        // view that is already in the tree.
        contentRoot.addView(view);
        contentContainer.startAnimation(inAnimation);
        contentContainer.requestFocus();
        holder.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only back on release is handled; it is always consumed, onBackPressListener hears
                // it either way, and it dismisses only when cancelable.
                if (event.getAction() != KeyEvent.ACTION_UP) return false;
                if (keyCode != KeyEvent.KEYCODE_BACK) return false;
                if (onBackPressListener != null) {
                    onBackPressListener.onBackPressed(DialogPlus.this);
                }
                if (cancelable) {
                    dismissAndNotify(DialogPlus.this);
                }
                return true;
            }
        });
    }

    public void show() {
        // Prevents the same container from being added to contentRoot twice.
        if (isShowing()) return;
        showView(outmostContainer);
    }


    public final void setViewClickListener(View view) {
        // Views without an id and AdapterViews get no click listener; AdapterView throws if
        // setOnClickListener is called on it.
        if (view.getId() == View.NO_ID) return;
        if (view instanceof AdapterView) return;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener == null) return;
                onViewClickListener.onClick(DialogPlus.this, v);
            }
        });
    }


}
