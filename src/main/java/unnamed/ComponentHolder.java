package unnamed;

/**
 * The image loader's single holder of its shared parts.
 */
public class ComponentHolder {

    public final RequestTracker requestTracker;

    public ComponentHolder(RequestTracker requestTracker) {
        this.requestTracker = requestTracker;
    }

    public RequestTracker getRequestTracker() {
        return requestTracker;
    }
}
