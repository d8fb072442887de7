package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

public class UiUtils {

    public static ProgressDialog createWaitDialog(Context context, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context, StyleIds.ProgressTheme);
        // The message is hard-coded rather than taken from resources, so it does not follow the
        // device locale.
        dialog.setMessage("الرجاء الأنتظار");
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public static String getDoubleLineSeparator() {
        // Two platform separators in a row, for example "\n\n" where the separator is "\n".
        return System.getProperty("line.separator") + System.getProperty("line.separator");
    }

    public static String getLineSeparator() {
        return System.getProperty("line.separator");
    }

}
