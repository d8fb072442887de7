package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/** The orders of a time range, in a dialog. */
public class OrderDetailsFragment extends DialogFragment {

    public static OrderDetailsFragment newInstance(long fromDate, long toDate) {
        OrderDetailsFragment fragment = new OrderDetailsFragment();
        Bundle args = new Bundle();
        args.putLong("from", fromDate);
        args.putLong("to", toDate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        throw new UnsupportedOperationException("not yet: Orders and requests");
    }
}
