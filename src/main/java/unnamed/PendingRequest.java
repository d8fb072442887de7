package unnamed;

import android.os.Bundle;

/**
 * One request to the messaging service: its id, its operation, its arguments and the completion
 * that its answer or failure settles.
 */
public abstract class PendingRequest<T> {

    public final int requestId;

    public final int what;

    public final Bundle data;

    public final TaskCompletion<T> completion = new TaskCompletion<>();

    public PendingRequest(int requestId, int what, Bundle data) {
        this.requestId = requestId;
        this.what = what;
        this.data = data;
    }

    /** Whether the request is settled as soon as it is sent, with no answer awaited. */
    public abstract boolean isCacheable();

    /** Reads the service's answer and settles the request. */
    public abstract void deliverBundle(Bundle data);

    public final void finish(T result) {
        completion.setResult(result);
    }

    public final void fail(RequestFailedException error) {
        completion.setException(error);
    }

    @Override
    public String toString() {
        return "Request { what=" + what + " id=" + requestId + " oneWay=" + isCacheable() + "}";
    }
}
