/*
 * Shows PIN progress as a horizontal row of round dots. setPinLength rebuilds one child view per
 * digit, and updateDot recolours those children, so updateDot only reaches dots that setPinLength
 * has created.
 */
package com.quaritec.lockscreen.andrognito.pinlockview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * One dot per PIN digit; the dots of the digits typed so far are filled.
 */
public class IndicatorDots extends LinearLayout {
    private static final int FILLED = Color.parseColor("#1B5E20");
    private static final int EMPTY = Color.parseColor("#BDBDBD");

    public IndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setPinLength(4);
    }

    public void setPinLength(int pinLength) {
        removeAllViews();
        // 14 dp in pixels, for example 28 px at density 2.0. The margins of size/2 on each side
        // leave one full dot width between neighbouring dots.
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pinLength; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        // A fresh row starts with every dot empty.
        updateDot(0);
    }

    /** Fills the first {@code length} dots. */
    public void updateDot(int length) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each update gives every dot a new oval drawable in the filled or empty colour.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i < length ? FILLED : EMPTY);
            getChildAt(i).setBackground(shape);
        }
    }
}
