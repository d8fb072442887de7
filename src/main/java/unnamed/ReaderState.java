package unnamed;

/**
 * The state that a reader keeps around its CodedInputReader.
 */
public class ReaderState {
}
