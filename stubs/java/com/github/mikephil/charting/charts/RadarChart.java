package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.ChartData;
import unnamed.DataSet;
import unnamed.PointD;

/**
 * Stand-in for MPAndroidChart's RadarChart (not served by a registry): values on spokes around the
 * centre, one spoke per entry. Only the members its renderers call.
 */
public class RadarChart extends PieRadarChartBase<ChartData<?>> {

    public ChartData<?> data;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartData<?> getData() {
        return data;
    }

    /** The centre, from PointD's pool (to be recycled). */
    public PointD getCenterOffsets() {
        return PointD.obtain(getWidth() / 2f, getHeight() / 2f);
    }

    /** The angle between two spokes. */
    public float getSliceAngle() {
        return 360f / Math.max(1, data.getMaxEntryCountSet().getEntryCount());
    }

    /** The values the radius spans: from 0, or the lowest value below it, to the highest. */
    public float getYRange() {
        float min = 0f, max = 0f;
        for (DataSet<?> set : data.dataSets) {
            min = Math.min(min, set.getYMin());
            max = Math.max(max, set.getYMax());
        }
        return max - min;
    }

    /** Pixels per unit of value, so that the range spans the radius. */
    public float getFactor() {
        return Math.min(getWidth(), getHeight()) / 2f / getYRange();
    }

    /** The spoke nearest the angle, or -1 without data. */
    @Override
    public int getIndexForAngle(float angle) {
        DataSet<?> set = data == null ? null : data.getMaxEntryCountSet();
        if (set == null || set.getEntryCount() == 0) {
            return -1;
        }
        float turned = ((angle - getRotationAngle()) % 360f + 360f) % 360f;
        return Math.round(turned / getSliceAngle()) % set.getEntryCount();
    }
}
