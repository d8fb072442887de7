package unnamed;

/**
 * A report of one error that the app met.
 */
public class Event {
}
