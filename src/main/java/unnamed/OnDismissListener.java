package unnamed;

/** The dialog was dismissed. */
public interface OnDismissListener {
    void onDismiss(DialogPlus dialog);
}
