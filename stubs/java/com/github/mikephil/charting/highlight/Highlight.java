package com.github.mikephil.charting.highlight;

/** Stand-in for MPAndroidChart's Highlight: which entry of which data set is selected. */
public class Highlight {
    public final int index, dataSetIndex;

    public Highlight(int index, int dataSetIndex) {
        this.index = index;
        this.dataSetIndex = dataSetIndex;
    }

    public int getIndex() { return index; }
    public int getDataSetIndex() { return dataSetIndex; }
}
