package unnamed;

import android.content.Context;

/**
 * Looks up the app's own resources.
 */
public final class CommonUtils {

    public static int getAppIconResourceId(Context context) {
        return context.getApplicationContext().getApplicationInfo().icon;
    }
}
