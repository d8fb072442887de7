package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/** A list adapter whose rows can be replaced (a search result, then the full list again). */
public abstract class SearchableListAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public SearchableListAdapter(int layoutResId, List<T> items) {
        super(layoutResId, items);
    }

    public void updateItems(List<T> items) {
        setNewData(items == null ? new ArrayList<>() : new ArrayList<>(items));
    }
}
