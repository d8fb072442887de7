package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads the device's Google services settings from their content provider. The flag that
 * getInstance() gives is set when the settings change, so that cached values are read again.
 */
public final class GservicesProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");

    public static final AtomicBoolean invalidated = new AtomicBoolean();

    public static AtomicBoolean getInstance() {
        return invalidated;
    }

    /** The setting's value, or the default when the provider or the setting is missing. */
    public static String getString(ContentResolver resolver, String key, String defaultValue) {
        Cursor cursor = resolver.query(CONTENT_URI, null, null, new String[]{key}, null);
        if (cursor == null) {
            return defaultValue;
        }
        try {
            if (!cursor.moveToFirst()) {
                return defaultValue;
            }
            String value = cursor.getString(1);
            return value != null ? value : defaultValue;
        } finally {
            cursor.close();
        }
    }
}
