package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart's Entry: one value, at its place x along the chart. */
public class Entry {
    public float value, x;

    public Entry(float value) { this.value = value; }

    public float getValue() { return value; }
    public float getX() { return x; }
    public float getY() { return value; }
}
