package unnamed;

/**
 * One image load: begun, cleared, and asked how far it has got.
 */
public interface Request {

    void begin();

    void clear();

    boolean isRunning();

    boolean isComplete();

    boolean isEquivalentTo(Request other);
}
