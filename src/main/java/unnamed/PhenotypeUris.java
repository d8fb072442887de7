/*
 * Builds a content Uri under a fixed provider authority by appending the Uri-encoded path; an
 * empty path yields the bare base.
 */
package unnamed;

import android.net.Uri;

public final class PhenotypeUris {

    public static Uri buildPhenotypeUri(String path) {
        String base = "content://com.google.android.gms.phenotype/";
        String encoded = String.valueOf(Uri.encode(path));
        return Uri.parse(encoded.length() != 0 ? base.concat(encoded) : new String(base));
    }
}
