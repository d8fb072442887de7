package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import com.github.mikephil.charting.highlight.Highlight;

import unnamed.OnChartGestureListener;

/**
 * Stand-in for MPAndroidChart's PieRadarChartBase (not served by a registry): a chart drawn around its
 * centre that turns with the finger. Only the members its touch listener calls.
 */
public abstract class PieRadarChartBase<T> extends View {

    public float rotationAngle, rawRotationAngle, dragDecelerationFrictionCoef = 0.9f;
    public boolean rotationEnabled = true, highlightPerTapEnabled = true, dragDecelerationEnabled = true;
    public OnChartGestureListener gestureListener;
    public Highlight highlighted;

    public PieRadarChartBase(Context context) {
        super(context);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The index of the value drawn at the angle, or -1 for none. */
    public abstract int getIndexForAngle(float angle);

    /** The angle of the point around the centre, in degrees: 0 at three o'clock, growing clockwise. */
    public float getAngleForPoint(float x, float y) {
        float angle = (float) Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
        return angle < 0 ? angle + 360f : angle;
    }

    /** The value under the point, or null off the chart's circle. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (Math.hypot(x - getWidth() / 2f, y - getHeight() / 2f) > Math.min(getWidth(), getHeight()) / 2f) {
            return null;
        }
        int index = getIndexForAngle(getAngleForPoint(x, y));
        return index < 0 ? null : new Highlight(index, 0);
    }

    public void highlightValue(Highlight h) {
        highlighted = h;
        invalidate();
    }

    /** The raw angle is kept as given; the rotation is it within 0 to 360. */
    public void setRotationAngle(float angle) {
        rawRotationAngle = angle;
        rotationAngle = (angle % 360f + 360f) % 360f;
    }

    public float getRotationAngle() { return rotationAngle; }
    public float getRawRotationAngle() { return rawRotationAngle; }
    public float getDragDecelerationFrictionCoef() { return dragDecelerationFrictionCoef; }
    public boolean isRotationEnabled() { return rotationEnabled; }
    public boolean isHighlightPerTapEnabled() { return highlightPerTapEnabled; }
    public boolean isDragDecelerationEnabled() { return dragDecelerationEnabled; }
    public OnChartGestureListener getOnChartGestureListener() { return gestureListener; }

    /** While the chart turns, the views around it take no touch to scroll. */
    public void disableScroll() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    public void enableScroll() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
    }
}
