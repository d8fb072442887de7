package unnamed;

import android.os.Looper;

/**
 * Threading and size checks of the image loader.
 */
public final class Utils {

    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }

    /** A width and height are valid when each is positive or the original size (Integer.MIN_VALUE). */
    public static boolean isValidDimensions(int width, int height) {
        return isValidDimension(width) && isValidDimension(height);
    }

    public static boolean isValidDimension(int dimen) {
        return dimen > 0 || dimen == Integer.MIN_VALUE;
    }
}
