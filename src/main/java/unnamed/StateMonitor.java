package unnamed;

/**
 * Watches whether the app is in the background.
 */
public final class StateMonitor {

    public interface Listener {

        /** True when the app went to the background. */
        void onStateChanged(boolean state);
    }
}
