package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

/** Stand-in for MPAndroidChart's PieData: one data set and how its values are written. */
public class PieData {
    public final PieDataSet dataSet;
    /**
     * Stored only; the PieChart here draws no values with them, unlike the library.
     */
    public PercentFormatter valueFormatter;
    public float valueTextSize;
    public int valueTextColor;

    public PieData(PieDataSet dataSet) { this.dataSet = dataSet; }

    public PieDataSet getDataSet() { return dataSet; }
    public void setValueFormatter(PercentFormatter formatter) { valueFormatter = formatter; }
    public void setValueTextSize(float size) { valueTextSize = size; }
    public void setValueTextColor(int color) { valueTextColor = color; }
}
