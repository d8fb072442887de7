package unnamed;

/** The identity card dialog. */
public class PickerDialogs {
    public static PickerDialogFragment create(CardSelectListener listener) {
        return DialogFactory.create(null, listener);
    }
}
