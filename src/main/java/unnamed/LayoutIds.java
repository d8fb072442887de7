package unnamed;

import com.valrodex.benateef.R;

/** Layout ids, as aapt numbers them. */
public final class LayoutIds {
    public static final int dialog_list = R.layout.dialog_list, dialog_data_table = R.layout.dialog_data_table;
}
