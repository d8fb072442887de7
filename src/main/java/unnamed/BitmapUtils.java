package unnamed;

import android.graphics.Bitmap;

/**
 * Bitmap sizes as the image cache counts them.
 */
public final class BitmapUtils {

    public static int getBitmapBytes(Bitmap bitmap) {
        int result = bitmap.getByteCount();
        if (result < 0) {
            throw new IllegalStateException("Negative size: " + bitmap);
        }
        return result;
    }
}
