package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public final class DataChangeObserver extends ContentObserver {

    public DataChangeObserver(Handler handler) {
        super(null);
    }

    // marks the shared flag whenever the observed content changes
    @Override
    public final void onChange(boolean selfChange) {
        GservicesProvider.getInstance().set(true);
    }
}
