package unnamed;

/** The dialog was touched outside or backed out of. */
public interface OnItemClickListener {
    void onItemClick(DialogPlus dialog);
}
