/*
 * An immutable record of the image loader's cache and download figures taken at one moment. The
 * constructor only copies what the caller passes in, and nothing here computes, checks or updates
 * any figure.
 */
package unnamed;

/**
 * The image loader's cache and download figures at one moment.
 */
public final class StatsSnapshot {

    public final int maxSize;
    public final int size;
    /**
     * Hit and miss counts are longs, so long-running counters do not wrap the way an int could.
     */
    public final long cacheHits;
    public final long cacheMisses;
    public final long totalDownloadSize;
    public final long totalOriginalBitmapSize;
    public final long totalTransformedBitmapSize;
    /**
     * Averages are given by the caller, not derived from the totals and counts, so nothing ties
     * averageDownloadSize to totalDownloadSize divided by downloadCount.
     */
    public final long averageDownloadSize;
    public final long averageOriginalBitmapSize;
    public final long averageTransformedBitmapSize;
    public final int downloadCount;
    public final int originalBitmapCount;
    public final int transformedBitmapCount;
    /**
     * Stored exactly as given; its unit and clock are whatever the caller used.
     */
    public final long timeStamp;

    /**
     * All fourteen arguments are positional and many share the long type, so swapping two of them
     * still compiles and silently mixes up the figures.
     */
    public StatsSnapshot(int maxSize, int size, long cacheHits, long cacheMisses, long totalDownloadSize,
                         long totalOriginalBitmapSize, long totalTransformedBitmapSize, long averageDownloadSize,
                         long averageOriginalBitmapSize, long averageTransformedBitmapSize, int downloadCount,
                         int originalBitmapCount, int transformedBitmapCount, long timeStamp) {
        this.maxSize = maxSize;
        this.size = size;
        this.cacheHits = cacheHits;
        this.cacheMisses = cacheMisses;
        this.totalDownloadSize = totalDownloadSize;
        this.totalOriginalBitmapSize = totalOriginalBitmapSize;
        this.totalTransformedBitmapSize = totalTransformedBitmapSize;
        this.averageDownloadSize = averageDownloadSize;
        this.averageOriginalBitmapSize = averageOriginalBitmapSize;
        this.averageTransformedBitmapSize = averageTransformedBitmapSize;
        this.downloadCount = downloadCount;
        this.originalBitmapCount = originalBitmapCount;
        this.transformedBitmapCount = transformedBitmapCount;
        this.timeStamp = timeStamp;
    }
}
