/*
 * Checks a context and a throwable through GmsPreconditions and returns false whether the checks
 * pass or throw. A throw is logged under the CrashUtils tag.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public final class CrashReporter {
    static {
        String[] packagePrefixes = {"android.", "com.android.", "dalvik.", "java.", "javax."};
    }
    @KeepForSdk
    public static boolean reportCrash(Context context, Throwable reason) {
        // Forwards to addToDropBox with a fixed flag value.
        return addToDropBox(context, reason, 536870912);
    }
    public static boolean addToDropBox(Context context, Throwable reason, int dropboxFlag) {
        try {
            GmsPreconditions.validate(context);
            GmsPreconditions.validate(reason);
            return false;
        } catch (Exception e) {
            Log.e("CrashUtils", "Error adding exception to DropBox!", e);
            return false;
        }
    }
}
