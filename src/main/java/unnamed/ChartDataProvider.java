package unnamed;

import com.github.mikephil.charting.components.YAxis;

/**
 * A chart as its renderers and highlighter see it: its data, the x range it shows and the
 * transformer of each axis.
 */
public interface ChartDataProvider {

    float getLowestVisibleX();

    float getHighestVisibleX();

    /** Only entries nearer than this many pixels to a touch can be highlighted. */
    float getMaxHighlightDistance();

    ChartTransformer getTransformer(YAxis.AxisDependency axis);

    ChartData<?> getData();
}
