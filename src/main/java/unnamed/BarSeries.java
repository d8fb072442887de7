package unnamed;

import com.github.mikephil.charting.data.Entry;

/**
 * The data set of a bar chart.
 */
public interface BarSeries extends IndexedDataSet<Entry> {
}
