package unnamed;

/**
 * Writes the fields of a message one by one.
 */
public interface FieldWriter {
}
