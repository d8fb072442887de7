/*
 * Answers a two-choice dialog for one transfer order: the positive choice copies the bare number,
 * and the negative one shares it after the exchanger.
 */
package unnamed;

/** Copies or shares a transfer order's number. */
public class TransferNumberDialogListener implements ChoiceCallback {

    public final TransferOrderAdapter adapter;
    public final long transferNumber;
    public final String exchanger;

    public TransferNumberDialogListener(TransferOrderAdapter adapter, long transferNumber, String exchanger) {
        this.adapter = adapter;
        this.transferNumber = transferNumber;
        this.exchanger = exchanger;
    }

    @Override
    public void onPositive() {
        DialogHelper.copy(adapter.mContext, String.valueOf(transferNumber));
    }

    @Override
    public void onNegative() {
        // For exchanger "X" and number 501, the shared text is "X 501".
        adapter.shareText(exchanger + " " + transferNumber);
    }
}
