package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * The labels along a chart's x axis, one for each entry (on a radar chart, one at each spoke):
 * whether they are drawn, their text and look, and the room a turned label takes across (xOffset)
 * and up (yOffset).
 */
public class XAxisLabels {

    public boolean enabled = true, drawValues = true;
    public float valueRotation, valueTextSize = 10f, xOffset, yOffset;
    public int valueTextColor = Color.BLACK;
    public Typeface valueTypeface;
    public ValueFormatter valueFormatter = new DefaultValueFormatter(0);

    public boolean isEnabled() { return enabled; }
    public boolean isDrawValuesEnabled() { return drawValues; }
    public float getValueRotation() { return valueRotation; }
    public float getValueTextSize() { return valueTextSize; }
    public int getValueTextColor() { return valueTextColor; }
    public Typeface getValueTypeface() { return valueTypeface; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
}
