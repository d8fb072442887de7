package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Even spacing between a list's or grid's items. */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int horizontal, vertical, spanCount;
    public final boolean includeEdge;

    public SpacingItemDecoration(int spacing) {
        this(spacing, spacing, 1, false);
    }

    public SpacingItemDecoration(int horizontal, int vertical, int spanCount, boolean includeEdge) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.spanCount = spanCount;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (includeEdge) {
            outRect.left = horizontal - column * horizontal / spanCount;
            outRect.right = (column + 1) * horizontal / spanCount;
            if (position < spanCount) outRect.top = vertical;
            outRect.bottom = vertical;
        } else {
            outRect.left = column * horizontal / spanCount;
            outRect.right = horizontal - (column + 1) * horizontal / spanCount;
            if (position >= spanCount) outRect.top = vertical;
        }
    }
}
