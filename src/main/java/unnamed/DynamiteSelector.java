package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteSelector implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String name, final DynamiteModule.VersionPolicy.IVersions versions) {

        // selection is 0 when both versions are 0. It is 1 when the remote one is at least the
        // local one, so ties give 1. Otherwise it is -1.
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        result.localVersion = versions.getLocalVersion(context, name);
        result.remoteVersion = versions.getRemoteVersion(context, name, true);
        if (result.localVersion == 0 && result.remoteVersion == 0) {
            result.selection = 0;
            return result;
        }

        if (result.remoteVersion >= result.localVersion) {
            result.selection = 1;
            return result;
        }
        result.selection = -1;
        return result;
    }
}
