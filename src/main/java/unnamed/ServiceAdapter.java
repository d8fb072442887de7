/*
 * Binds an item's title and, when the icon is not 0, its icon into the given layout.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrodex.benateef.R;

import java.util.List;

/** A menu's rows or tiles: each item's icon and title. */
public class ServiceAdapter extends BaseQuickAdapter<DashboardItem, BaseViewHolder> {

    public ServiceAdapter(int layoutResId, List<DashboardItem> items) {
        super(layoutResId, items);
    }

    @Override
    public void convert(BaseViewHolder holder, DashboardItem item) {
        holder.setText(R.id.tvTitle, item.getTitle());
        if (item.getIcon() != 0) holder.setImageResource(R.id.ivIcon, item.getIcon());
    }
}
