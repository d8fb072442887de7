/*
 * Shows one tile per item, with its title, and its icon when that is not 0.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrodex.benateef.R;

import java.util.List;

/** The selection dialog's grid: each menu item's icon and title. */
public class SelectionGridAdapter extends BaseAdapter {

    public final Context context;
    public final List<DashboardItem> items;

    public SelectionGridAdapter(Context context, List<DashboardItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override public int getCount() { return items.size(); }
    @Override public Object getItem(int position) { return items.get(position); }
    @Override public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled view is reused; only a null one is inflated.
        if (view == null) view = LayoutInflater.from(context).inflate(R.layout.item_services, parent, false);
        DashboardItem item = items.get(position);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(item.getTitle());
        // The icon is set only when it is not 0.
        if (item.getIcon() != 0) ((ImageView) view.findViewById(R.id.ivIcon)).setImageResource(item.getIcon());
        return view;
    }
}
