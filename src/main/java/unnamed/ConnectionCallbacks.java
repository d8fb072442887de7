package unnamed;

/**
 * Hears that an API client connected or was suspended.
 */
public interface ConnectionCallbacks {
}
