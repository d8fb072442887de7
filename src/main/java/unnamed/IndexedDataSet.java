package unnamed;

import com.github.mikephil.charting.data.Entry;

/**
 * A data set drawn against x and y axes, its entries ordered by x.
 */
public interface IndexedDataSet<T extends Entry> extends DataSet<T> {
}
