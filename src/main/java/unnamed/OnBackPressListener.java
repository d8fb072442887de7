package unnamed;

/** The back key was pressed while the dialog showed. */
public interface OnBackPressListener {
    void onBackPressed(DialogPlus dialog);
}
