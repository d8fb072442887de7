package unnamed;

import com.github.mikephil.charting.data.Entry;

/**
 * The data set of a line chart.
 */
public interface LineSeries extends IndexedDataSet<Entry> {
}
