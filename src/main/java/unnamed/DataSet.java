package unnamed;

import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * Interface that represents a chart data set holding entries of type T.
 */
public interface DataSet<T extends Entry>  {

    /**
     * Returns the number of entries this DataSet holds.
     *
     * @return The number of entries that this DataSet holds.
     */
    int getEntryCount();

    /**
     * Returns the entry for a specific position
     *
     * @param index
     * @return
     */
    T getEntryForIndex(int index);

    /**
     * Returns the list of Entry objects of this DataSet.
     *
     * @return
     */
    List<Entry> getEntries();

    /**
     * Returns the legend form of this DataSet.
     *
     * @return
     */
    Legend.LegendForm getForm();

    /**
     * Returns the axis side of this DataSet.
     *
     * @return
     */
    YAxis.AxisDependency getAxisDependency();

    /**
     * Returns the list of colors used for this DataSet.
     *
     * @return a list of colors used for this DataSet
     */
    List<Integer> getColors();

    /**
     * Returns the color at the specified position.
     *
     * @param index
     * @return
     */
    int getColor(int index);

    /**
     * Returns the number of colors.
     *
     * @return
     */
    int getColorCount();

    /**
     * Returns the maximum y-value this DataSet holds.
     *
     * @return The maximum y-value this DataSet holds.
     */
    float getYMax();

    /**
     * Returns the minimum y-value this DataSet holds.
     *
     * @return The minimum y-value this DataSet holds.
     */
    float getYMin();

    /**
     * Counterpart of getYMin for x-values.
     */
    float getXMin();

    /**
     * Counterpart of getYMax for x-values.
     */
    float getXMax();

    /**
     * Returns the index in the entries for the given x-index.
     */
    int getIndexInEntries(int index);

    /**
     * Returns the sum of all y-values.
     *
     * @return
     */
    float getYValueSum();

    /**
     * Returns the average of the y-values.
     *
     * @return
     */
    float getYValueAverage();


    /**
     * Returns the Entry found at the given x-value and y-value.
     *
     * @param xValue the x-value
     * @return
     */
    T getEntryForXValue(float xValue, float closestToY);

    /**
     * Returns the Entry found at the given x-value and y-value, using the given mode
     * to specify the rounding.
     *
     * @param xValue
     * @param closestToY
     * @param rounding
     * @return
     */
    T getEntryForXValue(float xValue, float closestToY, HighlightMode.Mode rounding);

    /**
     * Returns the Entry object for the given index.
     *
     * @param index
     * @return
     */
    Entry getEntryAtPosition(int index);

    /**
     * Returns all Entry objects found at the given x-value.
     *
     * @param xValue the x-value
     * @return
     */
    List<T> getEntriesForXValue(float xValue);

    /**
     * Returns the position (index) of the given Entry in the DataSet.
     *
     * @param e
     * @return
     */
    int indexOf(T e);

    /**
     * Returns the label of the DataSet.
     *
     * @return
     */
    String getLabel();

    /**
     * Returns true if highlighting of values is enabled, false if not
     *
     * @return
     */
    boolean isHighlightEnabled();

    /**
     * The offset of the icons drawn beside the values.
     */
    FSize getIconsOffset();

    /**
     * Sets the formatter of the value texts, which getValueFormatter returns.
     */
    void setValueFormatter(ValueFormatter formatter);

    /**
     * Returns true if this DataSet is visible inside the chart, or false
     * if it is currently hidden.
     *
     * @return
     */
    boolean isVisible();

    ValueFormatter getValueFormatter();

    void setValueTextSize(float size);

    float getFormSize();

    boolean isStepped();

    boolean isDashedLine();

    /**
     * Returns the dash path effect of this DataSet.
     *
     * @return
     */
    DashPathEffect getFormLineDashEffect();

    /**
     * Whether per-entry icons are drawn.
     */
    boolean isDrawIconsEnabled();

    boolean isDrawValuesEnabled();

    /**
     * Takes two floats: a range and a maximum horizontal draw offset.
     */
    void setRange(float range, float maxDrawOffsetX);

    /**
     * Returns the typeface that is used for drawing the values.
     *
     * @return
     */
    Typeface getValueTypeface();

    /**
     * Returns Entry, not T, so callers cannot assume it is of the data set's entry type.
     */
    Entry getMaxEntry();

    /**
     * Sets the color that is used for this DataSet.
     *
     * @param color
     */
    void setColor(int color);
}
