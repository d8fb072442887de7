/*
 * onCreate calls the subclass's setupPreferences before anything reads the fields it sets. It then
 * applies the title and, on a fresh start only, places a SettingsFragment that looks up the named
 * XML file by name. The one listener registered through registerPreferenceListener is unregistered
 * in onDestroy.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

/**
 * Base of the settings screen: setupPreferences() names the preference file (res/xml) and the title, and registers
 * the change listener on the default shared preferences, where the app reads its settings.
 */
public abstract class PreferenceBaseActivity extends HostActivity {

    public String screenTitle, packageName, preferenceFile;
    public int preferenceMode, headerCount;
    public SharedPreferences.OnSharedPreferenceChangeListener listener;

    public abstract void setupPreferences(Bundle savedInstanceState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupPreferences(savedInstanceState);
        if (screenTitle != null) setTitle(screenTitle);
        // On recreation the fragment manager restores the existing fragment, so adding another one
        // here would stack a second copy.
        if (savedInstanceState == null)
            getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
    }

    @Override
    public void onDestroy() {
        if (listener != null) PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(listener);
        super.onDestroy();
    }

    public void registerPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.listener = listener;
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(listener);
    }

    public void setScreenTitle(String title) { screenTitle = title; }
    public void setPreferenceMode(int mode) { preferenceMode = mode; }
    public void configureHeaders(Activity activity, int count) { headerCount = count; }
    public void setPackageName(String name) { packageName = name; }
    public void setPreferenceFile(String name) { preferenceFile = name; }

    /** Shows the preferences of the activity's file. */
    public static class SettingsFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            PreferenceBaseActivity activity = (PreferenceBaseActivity) getActivity();
            // The XML is looked up in the package set by setPackageName, or in the app's own
            // package when none was set.
            String pkg = activity.packageName != null ? activity.packageName : activity.getPackageName();
            int id = getResources().getIdentifier(activity.preferenceFile, "xml", pkg);
            // getIdentifier returns 0 when no XML resource has that name, and the screen then
            // shows no preferences.
            if (id != 0) addPreferencesFromResource(id);
        }
    }
}
