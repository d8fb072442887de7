/*
 * getInstance creates the registry on its first call and returns that same object afterwards;
 * reads copy the version set while holding the set's lock.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The process-wide set of library name/version pairs.
 */
public final class LibraryVersionRegistry {

    public static LibraryVersionRegistry instance;

    public final Set<LibraryVersion> versions = new HashSet<>();

    public static synchronized LibraryVersionRegistry getInstance() {
        if (instance == null) {
            instance = new LibraryVersionRegistry();
        }
        return instance;
    }

    public Set<LibraryVersion> getRegisteredVersions() {
        synchronized (versions) {
            // The copy is taken under the lock, so callers get a read-only snapshot that later
            // changes to the set don't reach.
            return Collections.unmodifiableSet(new HashSet<>(versions));
        }
    }
}
