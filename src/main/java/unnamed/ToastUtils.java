/*
 * Shows toasts through one shared static Toast. An existing Toast is reused by updating its text
 * and duration; otherwise a new one is created from the application context.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    public static Toast toast;
    public static boolean cancelPrevious;

    public static void showToast(CharSequence message, int duration) {
        // With cancelPrevious set, the current toast is cancelled and dropped first, so each
        // message gets a freshly made Toast.
        if (cancelPrevious) {
            cancelToast();
        }
        if (toast == null) {
            toast = Toast.makeText(AppContext.get(), message, duration);
        } else {
            toast.setText(message);
            toast.setDuration(duration);
        }
        toast.show();
    }

    public static void showToast(CharSequence message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    /**
     * Clearing the field after cancelling makes the next showToast build a new Toast.
     */
    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    // A main-looper handler is created once; it is not kept
    static {
        new Handler(Looper.getMainLooper());
    }

}
