/*
 * Wraps the app's default shared preferences with string and boolean getters and setters. Each
 * factory method builds a new wrapper, but every wrapper reads the same preferences store, so a
 * value written through one is seen by the others and by the settings screen.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The app's settings, in the default shared preferences (where the settings screen writes them too). */
public class AppPreferences {

    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Nothing is cached: every call, including of, get and getPreferences, creates a fresh
     * instance.
     */
    public static AppPreferences getInstance(Context context) { return new AppPreferences(context); }
    public static AppPreferences of(Context context) { return getInstance(context); }
    public static AppPreferences get(Context context) { return getInstance(context); }
    public static AppPreferences getPreferences(Context context) { return getInstance(context); }

    public String getString(String key, String fallback) { return preferences.getString(key, fallback); }
    /**
     * apply() updates the in-memory values at once and writes them to disk in the background.
     */
    public void putString(String key, String value) { preferences.edit().putString(key, value).apply(); }
    /**
     * The number is stored as a string, so it is read back with getString.
     */
    public void saveNumber(String key, String number) { putString(key, number); }
    public boolean getBoolean(String key, boolean fallback) { return preferences.getBoolean(key, fallback); }
    public void putBoolean(String key, boolean value) { preferences.edit().putBoolean(key, value).apply(); }
    public boolean getBooleanPreference(String key, boolean fallback) { return getBoolean(key, fallback); }
    public void putBooleanPreference(String key, boolean value) { putBoolean(key, value); }
}
