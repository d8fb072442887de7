/*
 * Holds a library's name and version as one value; AutoValue generates the class behind create(),
 * with equals and hashCode over both.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class LibraryVersion {

    public abstract String getLibraryName();

    public abstract String getVersion();

    public static LibraryVersion create(String libraryName, String version) {
        return new AutoValue_LibraryVersion(libraryName, version);
    }
}
