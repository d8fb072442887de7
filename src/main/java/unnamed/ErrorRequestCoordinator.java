/*
 * Pairs a primary request with an error request and answers for both as one request: it runs while
 * either runs and is complete when either is. Only the primary is started here. setRequests must
 * be called before any other method, since each one reads both fields.
 */
package unnamed;

/**
 * Runs a primary request, with a second one that stands for it when it fails.
 */
public final class ErrorRequestCoordinator implements RequestCoordinator, Request {

    public final RequestCoordinator parent;

    public Request primary;

    public Request error;

    public ErrorRequestCoordinator(RequestCoordinator parent) {
        this.parent = parent;
    }

    public void setRequests(Request primary, Request error) {
        this.primary = primary;
        this.error = error;
    }

    @Override
    public void begin() {
        if (!primary.isRunning()) {
            primary.begin();
        }
    }

    @Override
    public void clear() {
        primary.clear();
        error.clear();
    }

    @Override
    public boolean isRunning() {
        return primary.isRunning() || error.isRunning();
    }

    @Override
    public boolean isComplete() {
        return primary.isComplete() || error.isComplete();
    }

    @Override
    public boolean isEquivalentTo(Request other) {
        if (!(other instanceof ErrorRequestCoordinator)) {
            return false;
        }
        ErrorRequestCoordinator that = (ErrorRequestCoordinator) other;
        // Equivalent only to another coordinator whose primary and error requests are each
        // equivalent to these.
        return primary.isEquivalentTo(that.primary) && error.isEquivalentTo(that.error);
    }
}
