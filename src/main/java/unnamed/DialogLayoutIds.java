package unnamed;

import com.valrodex.benateef.R;

/**
 * The layouts of the info dialogs.
 */
public final class DialogLayoutIds {

    public static final int dialog_info = R.layout.dialog_info;
}
