package unnamed;

/** The dialog was cancelled. */
public interface OnCancelListener {
    void onCancel(DialogPlus dialog);
}
