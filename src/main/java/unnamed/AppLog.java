/*
 * Sends warning messages to Android's log under a caller-given tag.
 */
package unnamed;

import android.util.Log;

/**
 * The SDK's log.
 */
public final class AppLog {

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
