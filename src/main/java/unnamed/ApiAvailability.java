package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Tells whether Play services are installed at the version a client needs.
 */
public class ApiAvailability {

    public static final int MIN_APK_VERSION = 12451000;

    public static final String PACKAGE = "com.google.android.gms";

    public static final ApiAvailability INSTANCE = new ApiAvailability();

    public static ApiAvailability getInstance() {
        return INSTANCE;
    }

    /** 0 when usable, 1 when missing, 2 when older than minApkVersion, 3 when disabled. */
    public int checkAvailability(Context context, int minApkVersion) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        if (info.versionCode < minApkVersion) {
            return 2;
        }
        return info.applicationInfo != null && !info.applicationInfo.enabled ? 3 : 0;
    }
}
