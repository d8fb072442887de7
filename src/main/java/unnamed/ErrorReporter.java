/*
 * Shows short messages to the user. report, show and showToastMessage all make a long toast and
 * skip it when the context is null; showError hands the message to ViewUtils instead.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Short messages to the user. */
public class ErrorReporter {

    public static void report(Context context, String message) {
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void show(Context context, String message) { report(context, message); }
    public static void showToastMessage(Context context, String message) { report(context, message); }

    public static void showError(Context context, String message) {
        ViewUtils.displayMessage(context, message);
    }
}
