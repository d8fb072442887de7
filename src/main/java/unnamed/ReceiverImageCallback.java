package unnamed;

/** Keeps the picked photo as the transfer's receiver image. */
public class ReceiverImageCallback implements ImageCallback {
    public final TransferOrderFragment fragment;

    public ReceiverImageCallback(TransferOrderFragment fragment) { this.fragment = fragment; }

    @Override
    public void onImage(byte[] image) { fragment.receiverImage = image; }
}
