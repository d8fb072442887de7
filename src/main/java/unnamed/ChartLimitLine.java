package unnamed;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * A line across the chart at one value of an axis, with an optional label at one of its ends.
 */
public class ChartLimitLine {

    /** The corner of the line that its label sits at. */
    public enum LabelPosition { LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM }

    public float limit;
    public String label;
    public boolean enabled = true;
    public LabelPosition labelPosition = LabelPosition.RIGHT_TOP;
    public int lineColor = Color.RED, textColor = Color.BLACK;
    public float lineWidth = 1f, textSize = 10f, xOffset, yOffset;
    public Paint.Style textStyle = Paint.Style.FILL;
    public Typeface typeface;
    public DashPathEffect dashPathEffect;

    public float getLimit() { return limit; }
    public String getLabel() { return label; }
    public boolean isEnabled() { return enabled; }
    public LabelPosition getLabelPosition() { return labelPosition; }
    public int getLineColor() { return lineColor; }
    public int getTextColor() { return textColor; }
    public float getLineWidth() { return lineWidth; }
    public float getTextSize() { return textSize; }
    public float getXOffset() { return xOffset; }
    public float getYOffset() { return yOffset; }
    public Paint.Style getTextStyle() { return textStyle; }
    public Typeface getTypeface() { return typeface; }
    public DashPathEffect getDashPathEffect() { return dashPathEffect; }
}
