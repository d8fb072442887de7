package com.google.android.gms.dynamite;

import android.content.Context;

/** Stand-in for Play services' DynamiteModule: the policy that picks a local or a remote module version. */
public final class DynamiteModule {

    public interface VersionPolicy {

        SelectionResult selectModule(Context context, String moduleId, IVersions versions);

        /** The versions of a module: in the app, and in Play services. */
        interface IVersions {

            int getLocalVersion(Context context, String moduleId);

            int getRemoteVersion(Context context, String moduleId, boolean forceStaging);
        }

        /** The versions seen, and which is chosen: -1 local, 1 remote, 0 none. */
        class SelectionResult {
            public int localVersion;
            public int remoteVersion;
            public int selection;
        }
    }
}
