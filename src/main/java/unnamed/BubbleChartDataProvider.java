/*
 * Chart data provider that also exposes the bubble series collection.
 */
package unnamed;

public interface BubbleChartDataProvider extends ChartDataProvider {

    BubbleData getBubbleData();
}
