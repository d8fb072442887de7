package unnamed;

/**
 * A builder that takes the model an image is loaded from.
 */
public interface Loadable<T> {
}
