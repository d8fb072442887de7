/*
 * Opens a read-only AssetFileDescriptor for a content Uri through the ContentResolver and closes
 * it when done, as the UriLoader variant for asset descriptors.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.support.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens a local {@link AssetFileDescriptor} for a content Uri.
 */
public final class AssetDescriptorLoader extends UriLoader<AssetFileDescriptor>{

    public AssetDescriptorLoader(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public AssetFileDescriptor loadFromUri(Uri uri, ContentResolver contentResolver)
            throws FileNotFoundException {
        // Mode "r" opens read-only. The resolver may return null rather than throw, so null is
        // turned into FileNotFoundException and callers never receive a null descriptor.
        AssetFileDescriptor descriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        if (descriptor == null) {
            throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }
        return descriptor;
    }

    @NonNull
    @Override
    public Class<AssetFileDescriptor> getDataClass() {
        return AssetFileDescriptor.class;
    }

    /**
     * Closing releases the descriptor opened by loadFromUri, so it must not be used after this
     * call.
     */
    @Override
    public void closeDescriptor(AssetFileDescriptor data) throws IOException {
        data.close();
    }
}
