package unnamed;

import android.support.v4.app.DialogFragment;

/** A dialog that picks something (an identity card, a photo, a sync) for a screen. */
public class PickerDialogFragment extends DialogFragment {
}
