/*
 * Wraps a wait dialog built by UiUtils when this object is created, and forwards show, hide and
 * setCancelable straight to it.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

/** The wait dialog shown while a request runs. */
public class LoadingDialog {

    public final ProgressDialog dialog;

    public LoadingDialog(Context context) {
        dialog = UiUtils.createWaitDialog(context, false);
    }

    public void show() { dialog.show(); }
    public void hide() { dialog.hide(); }
    public void setCancelable(boolean cancelable) { dialog.setCancelable(cancelable); }
}
