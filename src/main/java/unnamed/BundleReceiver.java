package unnamed;

import android.os.Bundle;

/**
 * Receives the result bundle of a measurement call (null when there is none).
 */
public interface BundleReceiver {

    void onResult(Bundle result);
}
