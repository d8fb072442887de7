package unnamed;

/**
 * A file attached to an error report.
 */
public class EventItem {
}
