/*
 * Small shared helpers: a null-or-empty string test, debug logging under the "coredroid" tag, and
 * a long Toast.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class CoreUtils {

    public static boolean isEmpty(String value) {
        // Null and "" both count as empty, so callers need no separate null check.
        return value == null || value.isEmpty();
    }

    public static void log(String message) {
        Log.d("coredroid", message);
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
