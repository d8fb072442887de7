/*
 * Exposes the number-key and delete-key layout resources for the PIN lock.
 */
package unnamed;

import com.valrodex.benateef.R;

public final class PinLockLayouts {
    public static final int layout_number_item = R.layout.layout_number_item;
    public static final int layout_delete_item = R.layout.layout_delete_item;
}
