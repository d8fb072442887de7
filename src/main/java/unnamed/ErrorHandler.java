package unnamed;

/**
 * Hears that a client could not connect to its API.
 */
public interface ErrorHandler {

    void handleError(ErrorInfo info);
}
