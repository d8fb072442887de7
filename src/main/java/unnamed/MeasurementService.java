package unnamed;

import android.os.Bundle;

/**
 * The measurement service that logs events and screens; the device's analytics service provides it.
 */
public interface MeasurementService {

    void logEvent(String origin, String name, Bundle params, boolean internal, boolean realtime, long timestamp);

    void getMaxUserProperties(String origin, BundleReceiver receiver);

    void setCurrentScreen(WrappedObject activity, String screenName, String screenClass, long timestamp);
}
