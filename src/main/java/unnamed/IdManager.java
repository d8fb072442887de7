package unnamed;

/**
 * Names the device identifiers that a provider gives.
 */
public final class IdManager {

    /** The kinds of device identifier. */
    public enum DeviceIdentifierType {
    }
}
