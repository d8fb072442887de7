package unnamed;

/**
 * Stands for a constructor that is meant for the classes beside it; it is passed as null.
 */
public final class ConstructorToken {
}
