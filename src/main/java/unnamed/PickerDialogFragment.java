/*
 * Empty dialog fragment type that PickerDialogs returns for card selection.
 */
package unnamed;

import android.support.v4.app.DialogFragment;

public class PickerDialogFragment extends DialogFragment {}
