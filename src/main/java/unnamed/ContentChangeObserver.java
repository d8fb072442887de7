/*
 * Forwards every content change the system reports to the ContentChangeTracker given at
 * construction. The selfChange flag is ignored, so changes made by this app and by others reach
 * the tracker alike.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Notifies the given tracker whenever the observed content changes.
 */
public final class ContentChangeObserver extends ContentObserver {
    public final ContentChangeTracker target;

    public ContentChangeObserver(ContentChangeTracker tracker, Handler handler) {
        super(null);
        this.target = tracker;
    }

    @Override
    public final void onChange(boolean selfChange) {
        target.onContentChanged();
    }
}
