package unnamed;

/**
 * A source of flag values by key: null when it has none for the key.
 */
public interface GservicesReader {

    Object getValue(String key);
}
