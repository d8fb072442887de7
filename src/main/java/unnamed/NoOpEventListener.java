/*
 * Default EventListener whose hooks do nothing. getEvents returns null, isEnabled reports false
 * and shouldProcess accepts every event, so subclasses override only what they need.
 */
package unnamed;

public abstract class NoOpEventListener implements EventListener {

    @Override
    public Iterable<EventItem> getEvents(Event event) {
        return null;
    }

    @Override
    public void onEventStarted(Event event) {

    }

    @Override
    public void onEventFailed(Event event, Exception e) {

    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean shouldProcess(Event event) {
        return true;
    }

    @Override
    public void onEventFinished(Event event) {

    }
}
