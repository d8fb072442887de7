package unnamed;

/**
 * Hears how an image request of the given resource type ends.
 */
public interface RequestListener<R> {
}
