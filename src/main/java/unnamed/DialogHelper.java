/*
 * Shows AlertDialogs for the screens. The six-argument showConfirmDialog is the base for
 * two-choice questions: its positive button calls onPositive and its negative calls onNegative.
 * The four-argument ChoiceCallback form fixes the labels to yes and no. showTransferNumber uses
 * the base with copy and share labels, which lead to copy and share. The ConfirmCallback form acts
 * only on yes.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.valrodex.payment.entities.RemittanceInfo;

/** The screens' dialogs: messages, confirmations and two-choice questions. */
public class DialogHelper {

    public static void showMessage(Context context, String title, String message) {
        // The null listener makes OK just close the dialog.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    /** Asks; yes runs the callback. */
    public static void showConfirmDialog(Context context, String title, String message, ConfirmCallback callback) {
        // Only yes runs the callback. The null listener on no simply closes the dialog.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton("نعم", (dialog, which) -> callback.onConfirm())
                .setNegativeButton("لا", null).show();
    }

    /** Two choices, named by the buttons. */
    public static void showConfirmDialog(Context context, String title, String message, String yes, String no, ChoiceCallback callback) {
        // Each button calls exactly one method on the callback. Back or an outside tap calls
        // neither.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(yes, (dialog, which) -> callback.onPositive())
                .setNegativeButton(no, (dialog, which) -> callback.onNegative()).show();
    }

    public static void showConfirmDialog(Context context, String title, String message, ChoiceCallback callback) {
        showConfirmDialog(context, title, message, "نعم", "لا", callback);
    }

    /** Shows a remittance's number, to copy or to share. */
    public static void showTransferNumber(Context context, String title, String number, RemittanceInfo info) {
        showConfirmDialog(context, title, number, "نسخ", "مشاركة", new ChoiceCallback() {
            @Override
            public void onPositive() {
                copy(context, number);
            }

            @Override
            public void onNegative() {
                share(context, number);
            }
        });
    }

    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text serves as both the clip's label and its content.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }

    public static void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // The chooser lets the user pick the receiving app each time instead of using a default.
        context.startActivity(Intent.createChooser(intent, "مشاركة..."));
    }
}
