package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.components.YAxis;

/** Stand-in for MPAndroidChart's Highlight: which entry of which data set is selected, and where it is drawn. */
public class Highlight {
    public final int index, dataSetIndex;
    public float y, xPx, yPx;
    public YAxis.AxisDependency axis;

    public Highlight(int index, int dataSetIndex) {
        this.index = index;
        this.dataSetIndex = dataSetIndex;
    }

    /** The entry at x (its index along the chart) and y, drawn at the pixel xPx, yPx against the axis. */
    public Highlight(float x, float y, float xPx, float yPx, int dataSetIndex, YAxis.AxisDependency axis) {
        this((int) x, dataSetIndex);
        this.y = y;
        this.xPx = xPx;
        this.yPx = yPx;
        this.axis = axis;
    }

    public int getIndex() { return index; }
    public int getDataSetIndex() { return dataSetIndex; }
    public float getXPixel() { return xPx; }
    public float getYPixel() { return yPx; }
    public YAxis.AxisDependency getAxis() { return axis; }
}
