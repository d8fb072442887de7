package unnamed;

/**
 * The context a JsonConvertible writes itself with; nothing is asked of it yet.
 */
public interface JsonWriter {
}
