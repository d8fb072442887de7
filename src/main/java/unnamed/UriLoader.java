/*
 * Holds the resolver and Uri for a subclass. The subclass opens the data, which may fail with
 * FileNotFoundException, closes what it opened and names the data's class.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens the data behind a local content Uri through the content resolver.
 */
public abstract class UriLoader<T> {

    public final ContentResolver contentResolver;

    public final Uri uri;

    public UriLoader(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
    }

    public abstract T loadFromUri(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    public abstract void closeDescriptor(T data) throws IOException;

    public abstract Class<T> getDataClass();
}
