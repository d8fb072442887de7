package unnamed;

import android.os.Build;

/**
 * Which platform version the app runs on.
 */
public final class VersionCheck {

    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
