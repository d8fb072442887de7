package unnamed;

/**
 * Drawing properties for data sets of ChartEntry2 entries.
 */
public interface ChartDataSetView extends ChartDataSetBase<ChartEntry2> {

    int getAlpha();

    float getLineWidth();

    float getValueTextSize();

    int getCircleColor();

    float getFillAlpha();

    int getHighlightColor();

    boolean isDrawEnabled();
}
