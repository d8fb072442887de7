package unnamed;

import android.content.SharedPreferences;

/** Told when a setting changes. */
public interface OnPreferenceChangeListener extends SharedPreferences.OnSharedPreferenceChangeListener {
}
