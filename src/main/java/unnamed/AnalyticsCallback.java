/*
 * On success the helper's tracker is fetched and handed the callback to fill in; on failure the
 * callback is answered with null at once.
 */
package unnamed;

/**
 * Hands the current screen class to the given callback, or null on failure.
 */
public final class AnalyticsCallback extends AnalyticsHelper.ApiCallback {

    public final AnalyticsHelper analyticsHelper;
    public final ResultCallback callback;

    public AnalyticsCallback(AnalyticsHelper analyticsHelper,
                              ResultCallback callback) {
        // ApiCallback is an inner class of AnalyticsHelper, so the helper must be bound as its
        // enclosing instance before the fields are set.
        analyticsHelper.super();
        this.analyticsHelper = analyticsHelper;
        this.callback = callback;
    }

    @Override
    public final void onSuccess() {
        MeasurementTracker tracker = AnalyticsHelper.getTracker(analyticsHelper);
        tracker.getCurrentScreenClass(callback);
    }

    @Override
    public final void onFailure() {
        callback.onResult(null);
    }
}
