package unnamed;

/**
 * Reads the fields of a message one by one.
 */
public interface FieldReader {
}
