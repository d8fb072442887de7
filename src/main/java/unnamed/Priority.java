package unnamed;

/**
 * The order in which image requests are served, most urgent first.
 */
public enum Priority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
