package unnamed;

/**
 * Marks a source of configuration.
 */
public interface ConfigSource {
}
