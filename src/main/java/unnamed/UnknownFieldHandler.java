package unnamed;

/**
 * Keeps the fields that a message does not know: UT while they are read, UB once built.
 */
public interface UnknownFieldHandler<UT, UB> {
}
