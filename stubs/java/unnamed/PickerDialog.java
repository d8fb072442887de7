package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

/** Stand-in support of the BetterPickers builders: a dialog fragment that shows the dialog its builder makes. */
public class PickerDialog extends DialogFragment {

    public interface Factory {
        Dialog create(Context context);
    }

    public Factory factory;

    public static void show(FragmentManager manager, Factory factory) {
        PickerDialog dialog = new PickerDialog();
        dialog.factory = factory;
        dialog.show(manager, "picker");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (factory == null) return super.onCreateDialog(savedInstanceState);
        return factory.create(getActivity());
    }
}
