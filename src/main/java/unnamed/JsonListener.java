package unnamed;

/**
 * Makes the logs of one type name when they are read back.
 */
public interface JsonListener {
}
