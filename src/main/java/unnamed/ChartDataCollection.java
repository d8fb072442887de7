package unnamed;

import com.github.mikephil.charting.data.Entry;

/**
 * The data of a chart drawn against x and y axes (bars, lines, scatter, candles, bubbles).
 */
public class ChartDataCollection<T extends IndexedDataSet<? extends Entry>> extends ChartData<T> {
}
