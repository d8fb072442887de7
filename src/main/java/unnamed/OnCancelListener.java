package unnamed;

/** The dialog was touched outside or backed out of. */
public interface OnCancelListener {
    void onCancel(DialogPlus dialog);
}
