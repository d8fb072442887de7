package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public class BitmapMemoryCache extends android.support.v4.util.LruCache<String, Bitmap> implements com.android.volley.toolbox.ImageLoader.ImageCache {

    public BitmapMemoryCache(Context context) {
        // An eighth of the heap, in kilobytes like sizeOf.
        super((int) (Runtime.getRuntime().maxMemory() / 1024 / 8));
    }

    /**
     * Measure item size in kilobytes rather than units which is more practical for a bitmap
     * cache
     */
    @Override
    public int sizeOf(String key, Bitmap value) {
        // Integer division: a 100x100 bitmap with 400 bytes per row counts as 39, and one under 1
        // KB counts as 0.
        return (value.getRowBytes() * value.getHeight()) / 1024;
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
