package unnamed;

/**
 * Tells the time.
 */
public interface Clock {

    long nowMillis();
}
