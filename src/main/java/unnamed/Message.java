package unnamed;

/**
 * A message value that FieldSet copies before it keeps it.
 */
public interface Message {

    Object clone();
}
