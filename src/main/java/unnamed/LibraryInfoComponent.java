/*
 * Builds a user-agent string of space-separated name/version tokens from two sources. The part
 * from the container-supplied LibraryVersion set is built once in the constructor; getUserAgent
 * appends, on each call, tokens rebuilt from the registry's current versions, so later
 * registrations show up without a new instance.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

/**
 * Builds a user agent string from the registered library name/version pairs.
 */
public class LibraryInfoComponent implements UserAgentSource {
    public final String userAgent;
    public final LibraryVersionRegistry versionRegistry;
    public LibraryInfoComponent(Set<LibraryVersion> libraryVersions, LibraryVersionRegistry versionRegistry) {
        this.userAgent = buildUserAgent(libraryVersions);
        this.versionRegistry = versionRegistry;
    }

    /**
     * Joins name/version tokens with single spaces between them and none trailing; e.g. entries a
     * 1.0 and b 2 give a/1.0 b/2. Order follows the set's iterator, and an empty set yields an
     * empty string.
     */
    public static String buildUserAgent(Set<LibraryVersion> libraryVersions) {
        StringBuilder userAgent = new StringBuilder();
        Iterator<LibraryVersion> iterator = libraryVersions.iterator();

        while (iterator.hasNext()) {
            LibraryVersion libraryVersion = iterator.next();
            userAgent.append(libraryVersion.getLibraryName());
            userAgent.append('/');
            userAgent.append(libraryVersion.getVersion());

            if (iterator.hasNext()) {
                userAgent.append(' ');
            }
        }

        return userAgent.toString();
    }

    public static UserAgentSource create(
            ComponentContainer container) {
        return new LibraryInfoComponent(container.getSet(LibraryVersion.class), LibraryVersionRegistry.getInstance());
    }

    @Override
    public String getUserAgent() {
        // With an empty registry the constructor string is returned alone, so no trailing space is
        // added.
        if (versionRegistry.getRegisteredVersions().isEmpty()) {
            return userAgent;
        } else {
            return userAgent + " " + buildUserAgent(versionRegistry.getRegisteredVersions());
        }
    }

    public static ComponentSpec<UserAgentSource> component() {
        ComponentSpec.Builder builder = ComponentSpec.builder(UserAgentSource.class);
        // Declares the set dependency so the container supplies all registered LibraryVersion
        // entries.
        builder.addDependency(ComponentDependency.setOf(LibraryVersion.class));
        builder.factory(UserAgentFactory.getInstance());
        return builder.build();
    }
}
