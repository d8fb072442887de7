/*
 * Reads values out of SharedPreferences files, with one shared loader per path. getInstance opens
 * the file, using device-protected storage for paths prefixed "direct_boot:", and caches the
 * loader. getValue serves keys from a snapshot of getAll that is built on first use and dropped
 * whenever the file changes. A change also invalidates PhenotypeFlag's process cache and notifies
 * the registered listeners.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SharedPreferencesLoader implements GservicesReader {
    /**
     * Keyed by the full path, prefix included, so "direct_boot:x" and "x" get separate loaders.
     */
    public static final Map<String, SharedPreferencesLoader> instances = new HashMap<>();
    public final Object lock = new Object();
    public final SharedPreferences preferences;
    public final List<PreferenceListener> listeners = new ArrayList<>();
    /**
     * Dropping the snapshot makes the next getValue reread getAll. It is kept in a field because
     * SharedPreferences holds registered listeners only weakly.
     */
    public final SharedPreferences.OnSharedPreferenceChangeListener changeListener = (sharedPreferences, key) -> {
        synchronized (lock) {
            cachedValues = null;
            PhenotypeFlag.invalidateProcessCache();
        }
        synchronized (this) {
            for (PreferenceListener listener : listeners) {
                listener.onChanged();
            }
        }
    };
    /**
     * Volatile so the unlocked first read in getValue sees a snapshot published under lock.
     */
    @Nullable
    public volatile Map<String, ?> cachedValues;

    public SharedPreferencesLoader(@NonNull SharedPreferences preferences) {
        this.preferences = preferences;
        this.preferences.registerOnSharedPreferenceChangeListener(changeListener);
    }

    @Nullable
    public static SharedPreferencesLoader getInstance(@NonNull Context context, @NonNull String path) {
        // On N and later, a path without the prefix needs credential storage, so it returns null
        // until the user has unlocked. Callers must handle null.
        boolean needsUnlockedStorage = StorageHelper.isDirectBootAvailable() && !path.startsWith("direct_boot:");
        if (needsUnlockedStorage && !StorageHelper.isUserUnlocked(context)) {
            // Prevent access to preferences that were not explicitly opted-in until the user first
            // unlocked their device.
            return null;
        }
        synchronized (SharedPreferencesLoader.class) {
            SharedPreferencesLoader instance = instances.get(path);
            if (instance == null) {
                Context storageContext = context;
                String name = path;
                if (path.startsWith("direct_boot:")) {
                    name = path.substring("direct_boot:".length());
                    // Below N the prefix is still stripped but ordinary storage is used.
                    if (StorageHelper.isDirectBootAvailable()) {
                        storageContext = storageContext.createDeviceProtectedStorageContext();
                    }
                }
                SharedPreferences preferences = storageContext.getSharedPreferences(name, Context.MODE_PRIVATE);
                instance = new SharedPreferencesLoader(preferences);
                instances.put(path, instance);
            }
            return instance;
        }
    }

    @Nullable
    @Override
    public final Object getValue(@NonNull final String key) {
        Map<String, ?> values = cachedValues;
        if (values == null) {
            synchronized (lock) {
                values = cachedValues;
                if (values == null) {
                    values = preferences.getAll();
                    cachedValues = values;
                }
            }
        }
        // values.get returns null both for a missing key and for a key stored as null.
        return values != null ? values.get(key) : null;
    }

}
