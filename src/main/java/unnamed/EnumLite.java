package unnamed;

/**
 * Implemented by enum values that have a number on the wire.
 */
public interface EnumLite {
    int getNumber();
}
