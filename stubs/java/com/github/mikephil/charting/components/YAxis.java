package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's YAxis: the side whose axis a data set is drawn against. */
public class YAxis {
    public enum AxisDependency { LEFT, RIGHT }
}
