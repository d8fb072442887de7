package unnamed;

import android.app.Dialog;
import android.os.Bundle;

/** The sync dialog: shows the wait message while the reference tables are fetched from the server, then closes. */
public class SyncDialog extends PickerDialogFragment implements CacheSyncManager.SyncListener {

    public boolean started;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return UiUtils.createWaitDialog(getActivity(), false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (started) return;
        started = true;
        new CacheSyncManager(this).fetchCache();
    }

    @Override
    public void onCacheLoaded() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onCacheError() {
        dismissAllowingStateLoss();
    }
}
