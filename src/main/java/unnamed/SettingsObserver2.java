package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Notifies the given tracker whenever the observed content changes.
 */
public final class SettingsObserver2 extends ContentObserver {
    public final ContentChangeTracker target;

    public SettingsObserver2(ContentChangeTracker token, Handler handler) {
        super(null);
        this.target = token;
    }

    @Override
    public final void onChange(boolean z) {
        target.onContentChanged();
    }
}
