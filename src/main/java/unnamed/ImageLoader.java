package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The image loader's main-thread handler, on which results and failures are posted.
 */
public final class ImageLoader {

    public static final Handler HANDLER = new Handler(Looper.getMainLooper());
}
