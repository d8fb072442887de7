package unnamed;

/**
 * Describes the entries of a map field.
 */
public class MapEntryMetadata<K, V> {
}
