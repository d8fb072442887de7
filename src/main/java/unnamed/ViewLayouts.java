package unnamed;

import com.valrodex.benateef.R;

/** The dialog's layout ids, as aapt numbers them. */
public final class ViewLayouts {
    public static final int base_container = R.layout.base_container;
}
