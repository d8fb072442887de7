package unnamed;

public class Navigation {

    public static PickerDialogFragment getPickerDialog() {
        throw new UnsupportedOperationException("not yet: the screens (the sync dialog)");
    }
}
