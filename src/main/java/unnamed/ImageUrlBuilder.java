/*
 * Turns a stored photo path into a relative fetchimage URL built from its first two path segments.
 */
package unnamed;

import android.support.annotation.NonNull;

public class ImageUrlBuilder {

    @NonNull
    public static String buildImageUrl(String filePath) {
        String path = filePath.replace("~/Photos/", "");
        return "fetchimage/" + path.split("/")[0] + "/" + path.split("/")[1];
    }
}
