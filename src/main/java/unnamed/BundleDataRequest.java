/*
 * Pending request that completes with the Bundle stored under "data" in a delivered bundle and is
 * never cached.
 */
package unnamed;

import android.os.Bundle;

public final class BundleDataRequest extends PendingRequest<Bundle> {

    public BundleDataRequest(int responseCode, int eventType, Bundle params) {
        super(responseCode, 1, params);
    }

    @Override
    public final boolean isCacheable() {
        return false;
    }

    @Override
    public final void deliverBundle(Bundle data) {
        Bundle optBundle = data.getBundle("data");
        // A missing "data" entry finishes the request with the shared empty Bundle rather than
        // null.
        Bundle receivedDataBundle = optBundle != null ? optBundle : Bundle.EMPTY;
        finish(receivedDataBundle);
    }
}
