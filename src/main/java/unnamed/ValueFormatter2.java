package unnamed;

/**
 * Turns a chart's values into the text drawn beside them.
 */
public interface ValueFormatter2 {
}
