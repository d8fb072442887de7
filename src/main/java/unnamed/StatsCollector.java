/*
 * Gathers image-cache statistics on a background HandlerThread. Each dispatch method posts a
 * message code from 0 to 4. StatsHandler maps that code to a record method, which updates the
 * counters and running averages on that one thread. A snapshot copies the counters together with
 * the cache's current and maximum size and the time of the call.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

public class StatsCollector {
    public final BitmapCache cache;
    public final Handler statsHandler;
    public final HandlerThread statsThread;

    public long cacheHitCount;
    public long cacheMissCount;
    public long totalDownloadSize;
    public long totalOriginalBitmapSize;
    public long totalTransformedBitmapSize;
    public long averageDownloadSize;
    public long averageOriginalBitmapSize;
    public long averageTransformedBitmapSize;
    public int downloadCount;
    public int originalBitmapCount;
    public int transformedBitmapCount;

    public StatsCollector(BitmapCache cache) {
        this.cache = cache;
        // The thread must start before getLooper, which returns null for a thread that has not
        // started.
        this.statsThread = new HandlerThread("Picasso-Stats", Process.THREAD_PRIORITY_BACKGROUND);
        this.statsThread.start();
        this.statsHandler = new StatsHandler(this.statsThread.getLooper(), this);
    }

    /**
     * Integer division truncates, so a count of 3 and a total of 10 give 3. Every caller
     * increments the count first, so the count is at least 1 here.
     */
    public static long average(int count, long total) {
        return total / count;
    }

    public StatsSnapshot snapshot() {
        return new StatsSnapshot(cache.maxSize(), cache.size(), cacheHitCount, cacheMissCount, totalDownloadSize, totalOriginalBitmapSize,
                totalTransformedBitmapSize, averageDownloadSize, averageOriginalBitmapSize, averageTransformedBitmapSize, downloadCount,
                originalBitmapCount, transformedBitmapCount, System.currentTimeMillis());
    }


    public void dispatchCacheHit() {
        statsHandler.sendEmptyMessage(0);
    }

    public void dispatchCacheMiss() {
        statsHandler.sendEmptyMessage(1);
    }


    public void dispatchDownload(long size) {
        // The size goes in obj as a Long because arg1 and arg2 hold only ints. Case 4 casts it
        // back.
        statsHandler.sendMessage(statsHandler.obtainMessage(4, Long.valueOf(size)));
    }

    public void dispatchOriginalBitmap(Bitmap bitmap) {
        dispatchBitmap(bitmap, 2);
    }

    public final void dispatchBitmap(Bitmap bitmap, int what) {
        // The byte count travels in arg1 as an int, and the code selects the counter: 2 for
        // original bitmaps, 3 for transformed ones.
        int bitmapBytes = BitmapUtils.getBitmapBytes(bitmap);
        statsHandler.sendMessage(statsHandler.obtainMessage(what, bitmapBytes, 0));
    }

    public void dispatchTransformedBitmap(Bitmap bitmap) {
        dispatchBitmap(bitmap, 3);
    }

    public void recordDownload(Long downloadSize) {
        downloadCount++;
        // The Long is unboxed here, so a null obj would throw a NullPointerException.
        totalDownloadSize += downloadSize;
        averageDownloadSize = average(downloadCount, totalDownloadSize);
    }

    public void recordOriginalBitmapSize(long bitmapSize) {
        originalBitmapCount++;
        totalOriginalBitmapSize += bitmapSize;
        averageOriginalBitmapSize = average(originalBitmapCount, totalOriginalBitmapSize);
    }

    public void recordCacheHit() {
        cacheHitCount++;
    }

    public void recordTransformedBitmapSize(long bitmapSize) {
        transformedBitmapCount++;
        totalTransformedBitmapSize += bitmapSize;
        averageTransformedBitmapSize = average(transformedBitmapCount, totalTransformedBitmapSize);
    }


    public void recordCacheMiss() {
        cacheMissCount++;
    }

    public static class StatsHandler extends Handler {
        public final StatsCollector stats;

        public StatsHandler(Looper looper, StatsCollector statsCollector) {
            super(looper);
            stats = statsCollector;
        }

        @Override
        public void handleMessage(final Message message) {
            // Codes 0 to 4 match the dispatch methods: hit, miss, original size, transformed size,
            // download.
            switch (message.what) {
                case 0:
                    stats.recordCacheHit();
                    break;
                case 1:
                    stats.recordCacheMiss();
                    break;
                case 2:
                    // The int arg1 widens to long for the running total.
                    stats.recordOriginalBitmapSize(message.arg1);
                    break;
                case 3:
                    stats.recordTransformedBitmapSize(message.arg1);
                    break;
                case 4:
                    stats.recordDownload((Long) message.obj);
                    break;
                default:
                    // An unknown code is turned into an AssertionError thrown on
                    // ImageLoader.HANDLER's thread, not on the stats thread.
                    ImageLoader.HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            throw new AssertionError("Unhandled stats message." + message.what);
                        }
                    });
            }
        }
    }
}
