package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart's PieEntry: a value and its label. */
public class PieEntry extends Entry {
    public String label;

    public PieEntry(float value, String label) {
        super(value);
        this.label = label;
    }

    public String getLabel() { return label; }
}
