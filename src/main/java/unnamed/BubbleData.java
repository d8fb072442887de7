/*
 * Chart data collection typed to bubble series, with no members of its own.
 */
package unnamed;

public class BubbleData extends ChartDataCollection<BubbleSeries> {

}
