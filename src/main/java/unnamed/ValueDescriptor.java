package unnamed;

/**
 * Describes the value that a ValueHolder carries.
 */
public interface ValueDescriptor {
}
