/*
 * Gives dimension resource ids plain constant names for spacing, text size and button sizes. These
 * are resource ids, not pixel values, and need resolving through Resources before use.
 */
package unnamed;

import com.valrodex.benateef.R;

public final class DimenRes {
    public static final int default_horizontal_spacing = R.dimen.default_horizontal_spacing;
    public static final int default_vertical_spacing = R.dimen.default_vertical_spacing;
    public static final int default_text_size = R.dimen.default_text_size;
    public static final int default_button_size = R.dimen.default_button_size;
    public static final int default_delete_button_size_width = R.dimen.default_delete_button_size_width;
    public static final int default_delete_button_size_height = R.dimen.default_delete_button_size_height;
}
