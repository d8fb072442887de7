package unnamed;

/** Opens the transfer's identity card dialog from a click, on the screen's thread. */
public class WorkerThread2 extends Thread {
    public final TransferOrderFragment fragment;

    public WorkerThread2(TransferOrderFragment fragment) { this.fragment = fragment; }

    @Override
    public void run() {
        fragment.getActivity().runOnUiThread(fragment::showCardDialog);
    }
}
