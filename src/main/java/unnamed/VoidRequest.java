package unnamed;

import android.os.Bundle;

/**
 * A one-way request: it is settled with no result once it is sent.
 */
public final class VoidRequest extends PendingRequest<Void> {

    public VoidRequest(int requestId, int what, Bundle data) {
        super(requestId, what, data);
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public void deliverBundle(Bundle data) {
        if (data.getBoolean("unsupported", false)) {
            fail(new RequestFailedException(4, "Invalid response to one way request"));
        } else {
            finish(null);
        }
    }
}
