package unnamed;

/** Told when a screen attaches to its host. */
public interface Callback {
    void onCallback();
}
