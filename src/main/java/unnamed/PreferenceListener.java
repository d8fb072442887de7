package unnamed;

/**
 * Hears that stored flag values changed.
 */
public interface PreferenceListener {

    void onChanged();
}
