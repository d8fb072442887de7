package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The extensions known when parsing, by the message they extend and their field number.
 */
public class ExtensionRegistryLite {
    public final Map<String, Object> extensions = new HashMap<>();

    public Object findExtension(MessageLite containingType, int fieldNumber) {
        return extensions.get(containingType.getClass().getName() + "#" + fieldNumber);
    }
}
