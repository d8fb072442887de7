/*
 * Relays dialog clicks to an optional listener through onDialogClick; onClick for views does
 * nothing, and with a null listener onDialogClick does nothing either.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

public class ForwardingClickListener implements View.OnClickListener {
    public DialogInterface.OnClickListener listener;

    @Override
    public void onClick(View v) {

    }

    public void onDialogClick(DialogInterface dialog, int which) {
        if (listener != null) {
            listener.onClick(dialog, which);
        }
    }}
