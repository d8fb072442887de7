package unnamed;

/**
 * Reaches the measurement tracker once the analytics API is connected; its inner callbacks hear
 * whether it connected.
 */
public class AnalyticsHelper {

    public final MeasurementTracker tracker;

    public AnalyticsHelper(MeasurementTracker tracker) {
        this.tracker = tracker;
    }

    public static MeasurementTracker getTracker(AnalyticsHelper helper) {
        return helper.tracker;
    }

    public abstract class ApiCallback {

        public abstract void onSuccess();

        public abstract void onFailure();
    }
}
