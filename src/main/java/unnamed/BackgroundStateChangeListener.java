/*
 * Forwards each state change to the owning dispatcher's handler as message code 1, with the new
 * state boxed as the message object.
 */
package unnamed;

public final class BackgroundStateChangeListener implements StateMonitor.Listener {
    public final MessageDispatcher owner;

    public BackgroundStateChangeListener(MessageDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(boolean state) {
        MessageDispatcher.getHandler(owner).sendMessage(MessageDispatcher.getHandler(owner).obtainMessage(1, Boolean.valueOf(state)));
    }
}
