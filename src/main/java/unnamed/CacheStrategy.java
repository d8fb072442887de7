package unnamed;

/**
 * What an image request keeps in the disk cache: DATA keeps the fetched, undecoded data.
 */
public enum CacheStrategy {
    DATA
}
