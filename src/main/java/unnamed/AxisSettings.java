/*
 * Holds the settings of a vertical chart axis as public fields with matching getters: the entry
 * values, which side it depends on, where labels go, which parts are drawn, their colors, widths
 * and offsets, and its limit lines. Labels are produced from the entry array through
 * valueFormatter.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical axis of a chart: the values it marks (entries), its side, what of it is drawn and how,
 * and its limit lines.
 */
public class AxisSettings extends YAxis {

    /** Where the labels stand: outside the content or inside it. */
    public enum LabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    /**
     * Starts empty, so every label index falls outside it until entries are assigned.
     */
    public float[] entries = new float[0];
    /**
     * Kept apart from entries.length; getFormattedLabel bounds its index by the array length, not
     * by this count.
     */
    public int entryCount;
    public AxisDependency axisDependency = AxisDependency.LEFT;
    public LabelPosition labelPosition = LabelPosition.OUTSIDE_CHART;
    /**
     * drawZeroLine is the only drawing flag that starts false.
     */
    public boolean enabled = true, drawLabels = true, drawAxisLine = true, drawGridLines = true, drawZeroLine,
            drawTopLabel = true, drawBottomLabel = true;
    public int textColor = Color.BLACK, axisLineColor = Color.GRAY, gridColor = Color.LTGRAY, zeroLineColor = Color.GRAY;
    public float textSize = 10f, axisLineWidth = 1f, gridLineWidth = 1f, zeroLineWidth = 1f, xOffset = 5f, yOffset;
    public Typeface typeface;
    public DashPathEffect gridDashPathEffect;
    public ValueFormatter valueFormatter = new DefaultValueFormatter(1);
    /**
     * Final and returned as is by getLimitLines, so callers add or remove limit lines on this list
     * directly.
     */
    public final List<ChartLimitLine> limitLines = new ArrayList<>();

    /** The text of the entry at index, or "" past the entries. */
    public String getFormattedLabel(int index) {
        // With three entries, index 2 is formatted while index 3 or -1 gives ""; the axis itself
        // is passed to the formatter.
        return index < 0 || index >= entries.length ? "" : valueFormatter.getFormattedValue(entries[index], this);
    }

    public AxisDependency getAxisDependency() { return axisDependency; }
    public LabelPosition getLabelPosition() { return labelPosition; }
    public List<ChartLimitLine> getLimitLines() { return limitLines; }
    public boolean isEnabled() { return enabled; }
    public boolean isDrawLabelsEnabled() { return drawLabels; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public boolean isDrawZeroLineEnabled() { return drawZeroLine; }
    public boolean isDrawTopLabelEnabled() { return drawTopLabel; }
    public boolean isDrawBottomLabelEnabled() { return drawBottomLabel; }
    public int getTextColor() { return textColor; }
    public int getAxisLineColor() { return axisLineColor; }
    public int getGridColor() { return gridColor; }
    public int getZeroLineColor() { return zeroLineColor; }
    public float getTextSize() { return textSize; }
    public float getAxisLineWidth() { return axisLineWidth; }
    public float getGridLineWidth() { return gridLineWidth; }
    public float getZeroLineWidth() { return zeroLineWidth; }
    public float getXOffset() { return xOffset; }
    public float getYOffset() { return yOffset; }
    public Typeface getTypeface() { return typeface; }
    public DashPathEffect getGridDashPathEffect() { return gridDashPathEffect; }
}
