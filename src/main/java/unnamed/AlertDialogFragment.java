package unnamed;

public class AlertDialogFragment extends DialogFragment {

}
