package unnamed;

/**
 * Holds the screen that a request reports to (a) and whether its sends skip the cache (a_4).
 */
public class RequestBase implements ApiCallback {

    public FragmentCallback a;

    public boolean a_4;

    public void attach(FragmentCallback callback) {
        a = callback;
    }

    public FragmentCallback getServiceListener() {
        return a;
    }

    @Override
    public void onSuccess(String data) {
        if (a != null) {
            a.onLoadFinished();
            a.onResponse(data, null);
        }
    }

    @Override
    public void onError(String message) {
        if (a != null) {
            a.onLoadFinished();
            a.onError(message);
        }
    }
}
