package com.github.mikephil.charting.animation;

/** Stand-in for MPAndroidChart's Easing: the one curve the app animates with. */
public class Easing {
    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction EaseInOutQuad = t -> t < 0.5f ? 2 * t * t : -1 + (4 - 2 * t) * t;
}
