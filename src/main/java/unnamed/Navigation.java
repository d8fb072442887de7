package unnamed;

/** The dialogs that the main screen's parts open. */
public class Navigation {

    public static PickerDialogFragment getSyncDialog() {
        return new SyncDialog();
    }
}
