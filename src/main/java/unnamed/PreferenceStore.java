package unnamed;

import android.content.SharedPreferences;

/**
 * Exposes SharedPreferences, their editor, and committing an editor's changes.
 */
public interface PreferenceStore {
    SharedPreferences prefs();

    SharedPreferences.Editor edit();

    boolean commitEdit(SharedPreferences.Editor editor);
}
