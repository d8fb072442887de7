/*
 * Static helpers that each create and start a 150 ms ValueAnimator, write every frame's value to
 * one view property, and return nothing the caller could use to cancel the animation. Colors are
 * interpolated with ArgbEvaluator, and sizes and margins as floats. Nothing cancels an earlier
 * animation on the same view, so overlapping calls both write the property. With the default
 * accelerate-decelerate timing, animateAlpha from 0 to 1 is at 0.5 halfway, at 75 ms.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewAnimations {

    /**
     * When animate is true, the color filter is set directly on the given drawable and the same
     * object is returned. Otherwise the drawable is wrapped and mutated, so the tint does not
     * reach drawables that share its state, and the wrapper is returned.
     */
    public static Drawable tintDrawable(Drawable drawable, @ColorInt int color, boolean animate) {
        if (animate) {
            drawable.clearColorFilter();
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            drawable.invalidateSelf();

            return drawable;
        } else {
            Drawable wrapDrawable = DrawableCompat.wrap(drawable);
            // The returned drawable can be a different object from the one passed in.
            drawable = wrapDrawable.mutate();
            DrawableCompat.setTint(drawable, color);
            return drawable;
        }
    }

    public static void animateDrawableTint(Context mContext, final Drawable drawable, final ImageView imageView, @ColorInt int startColor,
                                           @ColorInt int endColor, final boolean animate) {
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        colorAnimation.setDuration(150);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // Every frame calls tintDrawable with the original drawable. When animate is
                // false, each frame therefore wraps and mutates it again before setting the result
                // on the image.
                imageView.setImageDrawable(tintDrawable(drawable, (Integer) animator.getAnimatedValue(), animate));
                // A layout pass is requested on every frame after the drawable is replaced.
                imageView.requestLayout();
            }

        });
        colorAnimation.start();
    }

    public static void animateAlpha(final View view, float startAlpha, float endAlpha) {
        ValueAnimator colorAnimation = ValueAnimator.ofFloat(startAlpha, endAlpha);
        colorAnimation.setDuration(150);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float alpha = (float) animator.getAnimatedValue();
                view.setAlpha(alpha);
            }

        });
        colorAnimation.start();
    }

    /*
    Animation will have no impact if the layout param is not a MarginLayoutParams
    */
    public static void animateLeftMargin(final View view, int startMarginLeft, int endMarginLeft) {
        // The int margins are animated as floats, and each frame is truncated by the int cast, so
        // 12.9 becomes 12.
        ValueAnimator colorAnimation = ValueAnimator.ofFloat(startMarginLeft, endMarginLeft);
        colorAnimation.setDuration(150);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float marginLeft = (float) animator.getAnimatedValue();
                // The layout params are checked on every frame, and views without margin params
                // are silently skipped.
                if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    // Only the left margin changes, and the other three are copied from the
                    // current params.
                    layoutParams.setMargins((int) marginLeft, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
                    view.requestLayout();
                }
            }

        });
        colorAnimation.start();
    }

    public static void animateTextSize(final TextView textView, float startTextSize, float endSize) {
        ValueAnimator colorAnimation = ValueAnimator.ofFloat(startTextSize, endSize);
        colorAnimation.setDuration(150);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float size = (float) animator.getAnimatedValue();
                // The sizes are applied as raw pixels, so callers must pass pixel values, such as
                // those from getTextSize, not sp.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }

        });
        colorAnimation.start();
    }

    public static void animateTextColor(final TextView textView, @ColorInt int startTextColor,
                                        @ColorInt int endTextColor) {
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(),
                startTextColor, endTextColor);
        colorAnimation.setDuration(150);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int color = (Integer) animator.getAnimatedValue();
                textView.setTextColor(color);
            }

        });
        colorAnimation.start();
    }

    public static void animateWidth(final View view, float startWidth, float endWidth) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startWidth, endWidth);
        valueAnimator.setDuration(150);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // Width is rounded rather than truncated, so 99.6 becomes 100. This differs from
                // the margin helpers.
                int animatedValue = Math.round((Float) animator.getAnimatedValue());
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = animatedValue;
                // Setting the params back makes the view lay out again with the new width.
                view.setLayoutParams(layoutParams);
            }

        });
        valueAnimator.start();
    }

    /*
    Animation will have no impact if the layout param is not a MarginLayoutParams
    */
    public static void animateTopMargin(final View view, int startMarginTop, int endMarginTop) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startMarginTop, endMarginTop);
        valueAnimator.setDuration(150);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float marginTop = (float) animator.getAnimatedValue();
                if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    // This mirrors animateLeftMargin, but only the top margin changes.
                    layoutParams.setMargins(layoutParams.leftMargin, (int) marginTop, layoutParams.rightMargin, layoutParams.bottomMargin);
                    view.requestLayout();
                }
            }

        });
        valueAnimator.start();
    }

    public static void animateBackgroundColor(final View view, @ColorInt int startColor, @ColorInt int endColor) {
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        colorAnimation.setDuration(150);

        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int animatedColor = (Integer) animator.getAnimatedValue();
                // Each frame replaces the view's background with a plain color drawable.
                view.setBackgroundColor(animatedColor);
            }

        });
        colorAnimation.start();
    }

}
