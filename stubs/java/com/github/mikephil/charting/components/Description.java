package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's chart description (whether it shows). */
public class Description {
    public boolean enabled = true;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
