package unnamed;

/**
 * A data set whose entries are drawn at a plot height of their own.
 */
public interface ScatterSeries extends IndexedDataSet<ScatterPoint> {
}
