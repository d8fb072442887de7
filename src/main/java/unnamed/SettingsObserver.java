/*
 * Content observer that calls PhenotypeFlag.invalidateProcessCache on every change notification,
 * whether self-caused or not.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Triggers {@link PhenotypeFlag#invalidateProcessCache} whenever the observed content changes.
 */
public final class SettingsObserver extends ContentObserver {

  public SettingsObserver(GservicesLoader gservicesLoader, Handler handler) {
    // With a null handler, ContentObserver delivers onChange on the notifying thread instead of
    // posting it.
    super(null);
  }

  @Override
  public final void onChange(boolean selfChange) {
    PhenotypeFlag.invalidateProcessCache();
  }
}
