/*
 * Reads string values from the GServices content provider through a single shared instance.
 * getInstance creates that instance once under a class lock. With the READ_GSERVICES permission it
 * keeps the context and registers a change observer on the provider URI; without it the instance
 * has no context and getValue returns null for every key. Reads run with the calling identity
 * cleared, and a SecurityException is logged and turned into null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.PermissionChecker;
import android.util.Log;

public final class GservicesLoader implements GservicesReader {

    public static GservicesLoader instance;

    public final Context context;

    public GservicesLoader() {
        this.context = null;
    }

    public GservicesLoader(Context context) {
        this.context = context;
        // Passing true also reports changes to URIs below CONTENT_URI to the observer.
        this.context.getContentResolver().registerContentObserver(
                GservicesProvider.CONTENT_URI, true, new SettingsObserver(this, null));
    }

    public static GservicesLoader getInstance(Context context) {
        synchronized (GservicesLoader.class) {
            if (instance == null) {
                boolean hasPermission = PermissionChecker.checkSelfPermission(
                        context, "com.google.android.providers.gsf.permission.READ_GSERVICES")
                        == PackageManager.PERMISSION_GRANTED;
                instance = hasPermission
                        ? new GservicesLoader(context)
                        : new GservicesLoader();
            }
            return instance;
        }
    }

    @Override
    public final String getValue(final String key) {
        if (context == null) {
            return null;
        }

        try {
            return IdentityCalls.callWithClearedIdentity(
                    () -> GservicesProvider.getString(context.getContentResolver(), key, null));
        } catch (SecurityException ex) {
            Log.e("GservicesLoader", "Unable to read GServices for: " + key, ex);
            return null;
        }
    }

}
