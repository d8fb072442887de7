package unnamed;

import android.view.View;

/** An item of the dialog's list was clicked. */
public interface OnItemClickListener {
    void onItemClick(DialogPlus dialog, Object item, View view, int position);
}
