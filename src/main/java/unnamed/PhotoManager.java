package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** The photo taken with the camera (into outputUri) or picked from the gallery. */
public class PhotoManager {

    public static class Result {
        public final Uri uri;

        public Result(Uri uri) { this.uri = uri; }

        public Uri getUri() { return uri; }
    }

    public final Activity activity;
    public Uri outputUri;

    public PhotoManager(Activity activity) {
        this.activity = activity;
    }

    /** The photo of a finished camera or gallery request, or null. */
    public Result processResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) return null;
        Uri uri = data != null && data.getData() != null ? data.getData() : outputUri;
        return uri == null ? null : new Result(uri);
    }
}
