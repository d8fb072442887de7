package unnamed;

import com.github.mikephil.charting.data.Entry;

/**
 * Drawing properties for data sets of Entry entries.
 */
public interface ChartDataSetView extends IndexedDataSet<Entry> {

    int getAlpha();

    float getLineWidth();

    float getValueTextSize();

    int getCircleColor();

    float getFillAlpha();

    int getHighlightColor();

    boolean isDrawEnabled();
}
