package unnamed;

/**
 * Hears that observed content changed.
 */
public interface ContentChangeTracker {

    void onContentChanged();
}
