/*
 * Adds a fixed gap below every RecyclerView row, on top of the offset the standard divider
 * decoration already sets.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** A divider between list rows, with the given spacing below each row. */
public class ListDividerDecoration extends DividerItemDecoration {

    public final int spacing;

    public ListDividerDecoration(Context context, int orientation, int spacing) {
        super(context, orientation);
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // This is added after super, so the divider's own offset is kept: with vertical
        // orientation, a 1px divider and spacing 16 give a bottom offset of 17.
        outRect.bottom += spacing;
    }
}
