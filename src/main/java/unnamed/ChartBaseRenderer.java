package unnamed;

/**
 * Adds nothing; all behaviour comes from ChartRenderer2.
 */
public class ChartBaseRenderer extends ChartRenderer2 {
}
