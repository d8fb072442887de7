package unnamed;

/** A host activity that wants to know when a screen attaches (through Callback). */
public interface CallbackHost {
}
