package unnamed;

/**
 * Turns a chart's values into the text drawn beside them.
 */
public interface ValueFormatter {

    /** The text of a value; owner is the axis or data set it belongs to. */
    String getFormattedValue(float value, Object owner);
}
