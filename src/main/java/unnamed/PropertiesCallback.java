package unnamed;

/**
 * Asks the service of the owning MeasurementCalls for the maximum number of user properties.
 */
public final class PropertiesCallback extends MeasurementCalls.Call {
    public final MeasurementCalls outer;
    public final String tag;
    public final BundleReceiver callback;

    public PropertiesCallback(final MeasurementCalls outer, String tag, BundleReceiver callback) {
        outer.super();
        this.outer = outer;
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Hands the stored tag and callback to the owner's service.
        MeasurementCalls.getService(outer).getMaxUserProperties(this.tag, this.callback);
    }

    @Override
    public final void onFailure() {
        // This path gives the callback null instead of a result.
        callback.onResult(null);
    }
}
