/*
 * Mutable holder of chart styling values and chart entries; fields are public and the getters just
 * return them, so callers may read or write either way.
 */
package unnamed;

import android.support.annotation.ColorInt;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class ChartStyle {
    @ColorInt
    public int color;
    @ColorInt
    public int[] colors = null;
    public boolean visible;
    public int count;
    public int width;
    public int size;
    public int offset = 0;

    public int getPadding() {
        return padding;
    }

    public int getOffset() {
        return offset;
    }

    public int padding = 0;
    public int spacing;
    public int radius;
    public int gap;
    public Entry entry;
    /**
     * The final reference is never replaced, so callers fill this list in place.
     */
    public final List<Entry> entries = new ArrayList<>();

    public int getWidth() {
        return width;
    }

    public int getSize() {
        return size;
    }
}
