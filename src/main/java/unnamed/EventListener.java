package unnamed;

/**
 * Hears about each error report as it is sent, and decides which are processed.
 */
public interface EventListener {

    boolean isEnabled();

    boolean shouldProcess(Event event);

    Iterable<EventItem> getEvents(Event event);

    void onEventStarted(Event event);

    void onEventFinished(Event event);

    void onEventFailed(Event event, Exception e);
}
