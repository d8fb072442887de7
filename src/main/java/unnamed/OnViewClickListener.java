package unnamed;

import android.view.View;

/** A view of the dialog's header or footer was clicked. */
public interface OnViewClickListener {
    void onClick(DialogPlus dialog, View view);
}
