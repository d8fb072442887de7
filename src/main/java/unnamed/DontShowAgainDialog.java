/*
 * A dialog that the user can suppress for good. When the confirm button is clicked with the
 * checkbox ticked, true is stored under the dialogId in the private ld_dont_show preferences, and
 * show() checks that flag before displaying. A dialogId of -1, the default, skips the check so the
 * dialog always shows.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

public class DontShowAgainDialog extends DialogBuilder<DontShowAgainDialog> {
    public int dialogId;
    public Button confirmButton;

    public DontShowAgainDialog(Context context) {

        super(context);


        final CheckBox checkBox = findView(ViewIds.ld_cb_dont_show_again);
        confirmButton = findView(ViewIds.ld_btn_confirm);

        confirmButton.setOnClickListener(new ClickWrapper(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()) {
                    // The key is the decimal form of dialogId, for example 7 becomes "7". The
                    // field is read at click time, so a caller may set dialogId after
                    // construction.
                    getPreferences(getContext()).edit().putBoolean(String.valueOf(dialogId), true).apply();
                }
            }
        }, true));
        this.dialogId = -1;
    }

    @Override
    public int getLayoutResId() {
        return DialogLayoutIds.dialog_info;
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("ld_dont_show", Context.MODE_PRIVATE);
    }

    @Override
    public Dialog show() {

        if (dialogId==-1){
            return super.show();
        }

        SharedPreferences preferences = getPreferences(getContext());

        if (!preferences.getBoolean(String.valueOf(dialogId), false)) {
            return super.show();
        }

        // When suppressed, the existing dialog is returned without being shown.
        return super.getDialog();
    }
}
