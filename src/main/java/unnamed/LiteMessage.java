package unnamed;

/**
 * What every protocol buffer message is.
 */
public interface LiteMessage {
}
