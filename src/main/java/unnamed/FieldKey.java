package unnamed;

/**
 * Names the device identifiers that a provider labels.
 */
public final class FieldKey {

    /** The kinds of device identifier. */
    public enum Key {
    }
}
