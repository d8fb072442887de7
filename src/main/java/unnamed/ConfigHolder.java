/*
 * Implements ConfigSource through a constructor that takes a version number and does nothing with
 * it.
 */
package unnamed;

public class ConfigHolder implements ConfigSource {

    public ConfigHolder(int configVersion) {}
}
