package unnamed;

/**
 * Specializes ChartDataCollection to BubbleSeries and adds no members of its own.
 */
public class BubbleChartRenderer extends ChartDataCollection<BubbleSeries> {

}
