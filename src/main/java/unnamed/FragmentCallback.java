package unnamed;

/**
 * The screen an AsyncRequest reports to: the start and end of a load, its reply and its error.
 */
public interface FragmentCallback {
    void onLoadStarted();

    void onLoadFinished();

    void onResponse(String response, String tag);

    void onError(String message);
}
