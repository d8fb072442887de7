/*
 * Collects a DialogPlus's settings through setters that return the builder, so calls can be
 * chained. create() passes the whole builder to a new DialogPlus, which reads it through the
 * getters. Defaults: cancelable, not expanded, content at wrap-content height, fade in and out,
 * zero padding and margin, a transparent overlay. Footer, view-click, dismiss and back-press
 * listeners and the content height have no setters here, so they keep these defaults.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

/** Collects a DialogPlus's settings: content holder, adapter, header, listeners, animations, layout. */
public class DialogPlusBuilder {

    public final Context context;
    public ViewHolderProvider holder;
    public BaseAdapter adapter;
    public View headerView, footerView;
    public OnItemClickListener onItemClickListener;
    public OnViewClickListener onViewClickListener;
    public OnDismissListener onDismissListener;
    public OnCancelListener onCancelListener;
    public OnBackPressListener onBackPressListener;
    /**
     * cancelable starts true; expanded starts false.
     */
    public boolean cancelable = true, expanded;
    public int contentHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int inAnimation = android.R.anim.fade_in, outAnimation = android.R.anim.fade_out;
    /**
     * Four zeros each. The getters return these same arrays, so writes into them change the
     * builder.
     */
    public final int[] contentPadding = new int[4], contentMargin = new int[4];

    public DialogPlusBuilder(Context context) {
        this.context = context;
    }

    public DialogPlusBuilder setContentHolder(ViewHolderProvider holder) { this.holder = holder; return this; }
    public DialogPlusBuilder setAdapter(BaseAdapter adapter) { this.adapter = adapter; return this; }
    /**
     * The header is inflated at once with no parent, so its root's layout_ attributes are not
     * applied.
     */
    public DialogPlusBuilder setHeader(int layoutRes) { headerView = LayoutInflater.from(context).inflate(layoutRes, null); return this; }
    public DialogPlusBuilder setOnItemClickListener(OnItemClickListener listener) { onItemClickListener = listener; return this; }
    public DialogPlusBuilder setOnCancelListener(OnCancelListener listener) { onCancelListener = listener; return this; }
    public DialogPlusBuilder setCancelable(boolean cancelable) { this.cancelable = cancelable; return this; }
    public DialogPlusBuilder setExpanded(boolean expanded) { this.expanded = expanded; return this; }
    /** The animation when the dialog shows. */
    public DialogPlusBuilder setInAnimation(int animRes) { inAnimation = animRes; return this; }
    /** The animation when the dialog goes. */
    public DialogPlusBuilder setOutAnimation(int animRes) { outAnimation = animRes; return this; }

    /**
     * The dialog takes the builder itself, so it sees the settings as they are at this point.
     */
    public DialogPlus create() { return new DialogPlus(this); }

    public Context getContext() { return context; }
    public ViewHolderProvider getHolder() { return holder; }
    public BaseAdapter getAdapter() { return adapter; }
    public View getHeaderView() { return headerView; }
    public View getFooterView() { return footerView; }
    public OnItemClickListener getOnItemClickListener() { return onItemClickListener; }
    public OnViewClickListener getOnViewClickListener() { return onViewClickListener; }
    public OnDismissListener getOnDismissListener() { return onDismissListener; }
    public OnCancelListener getOnCancelListener() { return onCancelListener; }
    public OnBackPressListener getOnBackPressListener() { return onBackPressListener; }
    public boolean isCancelable() { return cancelable; }
    public boolean isExpanded() { return expanded; }
    public int getContentHeight() { return contentHeight; }
    public int[] getContentPadding() { return contentPadding; }
    public int[] getContentMargin() { return contentMargin; }
    /**
     * Always transparent. No setter changes it.
     */
    public int getOverlayBackgroundResource() { return android.R.color.transparent; }
    /**
     * Each call loads a new Animation object from the stored id.
     */
    public Animation getInAnimation() { return AnimationUtils.loadAnimation(context, inAnimation); }
    public Animation getOutAnimation() { return AnimationUtils.loadAnimation(context, outAnimation); }

    public FrameLayout.LayoutParams getOutmostLayoutParams() {
        // The outermost container fills its parent in both directions.
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public FrameLayout.LayoutParams getContentParams() {
        // The content spans the full width, uses contentHeight (wrap-content by default) and sits
        // at the bottom.
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentHeight, Gravity.BOTTOM);
    }
}
