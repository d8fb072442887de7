package unnamed;

/**
 * Holds the empty extension registry that parsers use by default.
 */
public final class ExtensionRegistryHolder {
    public static volatile ExtensionRegistryLite emptyRegistry;

    public static void initialize() {
        if (emptyRegistry == null) {
            emptyRegistry = new ExtensionRegistryLite();
        }
    }
}
