/*
 * Keeps one lazily created shared registry whose listener set is backed by a concurrent map, so
 * listeners can be added and removed from different threads without locking.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ListenerRegistry {

    public static ListenerRegistry instance;

    public final Set<Listener> listeners = Collections.newSetFromMap(new ConcurrentHashMap<Listener, Boolean>());
    public String key;

    /**
     * Null and names already containing a colon pass through unchanged; for example "main" becomes
     * "c:main" while "x:main" stays as it is.
     */
    public static String prefixKey(String name) {
        return name == null || name.contains(":") ? name : "c:" + name;
    }

    public static synchronized ListenerRegistry getInstance() {
        if (instance == null){
            instance = new ListenerRegistry();
        }
        return instance;
    }

    public synchronized String getKey() {
        return key;
    }

    public void register(@NonNull Listener listener) {
        listeners.add(listener);
    }

    public void unregister(@NonNull Listener listener) {
        listeners.remove(listener);
    }

    public interface Listener{}
}
