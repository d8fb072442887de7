package unnamed;

import com.github.mikephil.charting.data.Entry;

/**
 * The data set of a bubble chart.
 */
public interface BubbleSeries extends IndexedDataSet<Entry> {
}
