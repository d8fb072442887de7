package unnamed;

/**
 * One image load: begun, cleared, and asked how far it has got.
 */
public interface Request2 {

    void begin();

    void clear();

    boolean isRunning();

    boolean isComplete();

    boolean isEquivalentTo(Request2 other);
}
