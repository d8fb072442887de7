package unnamed;

import com.valrodex.benateef.R;

/** Dimension ids, as aapt numbers them. */
public final class DimensionIds {
    public static final int table_cell_left_rigt = R.dimen.table_cell_left_rigt, table_cell_top_bottom = R.dimen.table_cell_top_bottom;
}
