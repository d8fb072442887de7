package unnamed;

/** Keeps the picked photo as the transfer's sender image. */
public class SenderImageCallback implements ImageCallback {
    public final TransferOrderFragment fragment;

    public SenderImageCallback(TransferOrderFragment fragment) { this.fragment = fragment; }

    @Override
    public void onImage(byte[] image) { fragment.senderImage = image; }
}
