package unnamed;

import android.support.v4.app.ActivityCompat;

/**
 * The support library's ActivityCompat (requestPermissions) under the name the code uses.
 */
public class ActivityPermissions extends ActivityCompat {
}
