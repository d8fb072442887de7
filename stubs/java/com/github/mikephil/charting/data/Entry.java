package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart's Entry: one value. */
public class Entry {
    public float value;

    public Entry(float value) { this.value = value; }

    public float getValue() { return value; }
}
