package unnamed;

/**
 * Holds the screen that a request reports to (listener) and whether its sends skip the cache (noCache).
 */
public class RequestBase implements ApiCallback {

    public FragmentCallback listener;

    public boolean noCache;

    public void attach(FragmentCallback callback) {
        listener = callback;
    }

    public FragmentCallback getServiceListener() {
        return listener;
    }

    @Override
    public void onSuccess(String data) {
        if (listener != null) {
            listener.onLoadFinished();
            listener.onResponse(data, null);
        }
    }

    @Override
    public void onError(String message) {
        if (listener != null) {
            listener.onLoadFinished();
            listener.onError(message);
        }
    }
}
