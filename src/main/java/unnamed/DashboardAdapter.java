/*
 * Shows the dashboard's sections in one list. Each DashboardItem's itemType picks the row layout,
 * and the shared ViewHolderBinder fills every row, whatever its type.
 */
package unnamed;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrodex.benateef.R;

import java.util.List;

/** The dashboard's sections, each in the layout of its view type, bound by the binder. */
public class DashboardAdapter extends BaseQuickAdapter<DashboardItem, BaseViewHolder> {

    public final ViewHolderBinder binder;

    public DashboardAdapter(Context context, List<DashboardItem> items, ViewHolderBinder binder) {
        super(items);
        this.mContext = context;
        this.binder = binder;
    }

    @Override
    public int getDefItemViewType(int position) {
        // The view type comes straight from the item. A new type needs a case below, or it gets
        // the default layout.
        return mData.get(position).getItemType();
    }

    /** 1 header, 8 ticker, 2 action circles, 3 slider, 6 account list. */
    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case 1: return R.layout.lite_header;
            case 8: return R.layout.top_rss_layout;
            case 2: return R.layout.dash_circles;
            case 3: return R.layout.dash_slider;
            // Any other type, including 6 (account list) and 0 (an item made without a type), uses
            // fragment_main.
            default: return R.layout.fragment_main;
        }
    }

    @Override
    public void convert(BaseViewHolder holder, DashboardItem item) {
        // All binding is left to the binder, which must handle each view type the list holds.
        binder.bind(holder, item);
    }
}
