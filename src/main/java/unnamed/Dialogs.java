package unnamed;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/** The support AlertDialog, whose builder the screens use. */
public class Dialogs {

    public static class AlertBuilder extends AlertDialog.Builder {

        public AlertBuilder(Context context) {
            super(context);
        }

        public AlertBuilder(Context context, int theme) {
            super(context, theme);
        }
    }
}
