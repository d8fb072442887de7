/*
 * Holds integer constants for dialog-related views, grouped in one final class.
 */
package unnamed;

public final class DialogIds {

    public static final int base_container = 2131492920;
    public static final int dialog_grid = 2131492989;
    public static final int dialog_list = 2131492993;
    public static final int dialog_view = 2131493004;
}
