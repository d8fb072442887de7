package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

/**
 * Whether the device has direct-boot storage, and whether the user's storage is unlocked.
 */
public final class StorageHelper {

    public static boolean isDirectBootAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isUserUnlocked(Context context) {
        return !isDirectBootAvailable() || context.getSystemService(UserManager.class).isUserUnlocked();
    }
}
