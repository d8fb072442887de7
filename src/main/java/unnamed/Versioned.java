package unnamed;

/**
 * Implemented by types that report an integer version number.
 */
public interface Versioned {
    int getVersion();
}
