package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public class BitmapMemoryCache extends p9<String, Bitmap> implements lj.e {

    public BitmapMemoryCache(Context context) {
        super(10);
    }

    /**
     * Measure item size in kilobytes rather than units which is more practical for a bitmap
     * cache
     */
    @Override
    public int b(String key, Bitmap value) {
        // Integer division: a 100x100 bitmap with 400 bytes per row counts as 39, and one under 1
        // KB counts as 0.
        return (value.getRowBytes() * value.getHeight()) / 1024;
    }

    @Override
    public Bitmap a(String url) {
        return b(url);
    }

    @Override
    public void a(String url, Bitmap bitmap) {
        a_4(url, bitmap);
    }
}
