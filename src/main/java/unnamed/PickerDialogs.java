package unnamed;

/** The identity card dialog. */
public class PickerDialogs {
    public static PickerDialogFragment create(CardSelectListener listener) {
        throw new UnsupportedOperationException("not yet: Transfers, remittances, receipts and currency exchange");
    }
}
