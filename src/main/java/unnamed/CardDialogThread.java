package unnamed;

/** Opens the transfer's identity card dialog from a click, on the screen's thread. */
public class CardDialogThread extends Thread {
    public final TransferOrderFragment fragment;

    public CardDialogThread(TransferOrderFragment fragment) { this.fragment = fragment; }

    @Override
    public void run() {
        fragment.getActivity().runOnUiThread(fragment::showCardDialog);
    }
}
