/*
 * Base dashboard screen built on a RecyclerView. onViewCreated finds the list, installs a layout
 * manager and then calls setupAdapter, which feeds the subclass's items and a header view to
 * DashboardHelper. Building the header through createItemViews and bindHeader also assigns rssView
 * and ratesView. When hasRss() is true, setupAdapter then loads currency rates and feeds into
 * those views, so header creation must come before the loaders. Subclasses supply getItems and can
 * override the layouts, the header image, the RSS flag and the list shape.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrodex.benateef.R;
import com.valrodex.payment.ui.activities.MainActivity;

import java.util.ArrayList;

public abstract class MainListFragment extends BaseContentFragment {
    public RecyclerView recyclerView;
    public boolean ready = true;
    public TextView ratesView;
    public TextView rssView;

    public final void setupAdapter() {
        // A click calls getItems() again and indexes it by position, so subclasses must return the
        // items in the same order every time.
        DashboardHelper.createAdapter(getActivity(), isLinearList(), this.recyclerView, getItems(), getItemLayoutId(), createItemViews()).setOnItemClickListener((adapter, view, position) -> ((MainActivity) getActivity()).getNavigator().navigateTo(getItems().get(position).getTarget()));
        // rssView and ratesView were assigned while the header was built above. If ready is false,
        // no header exists and these fields stay as they were.
        if (hasRss()) {
            HomeHelper.loadCurrencyRates(getActivity(), this.ratesView);
            HomeHelper.loadRssFeeds(getActivity(), this.rssView);
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_main;
    }

    public int getItemLayoutId() {
        return R.layout.main_item_view;
    }

    public int getHeaderLayoutId() {
        return R.layout.top_rss_layout;
    }

    public boolean hasRss() {
        return true;
    }

    public boolean isLinearList() {
        return false;
    }

    public abstract ArrayList<DashboardItem> getItems();

    public void setupLayoutManager() {
        // The default is a two-column grid; subclasses can override this.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    }

    public Drawable getHeaderImage() {
        return null;
    }

    @NonNull
    public MainCallback getNavigator() {
        return ((MainActivity) getActivity()).getNavigator();
    }

    public View[] createItemViews() {
        // When ready is false, null is passed to the adapter instead of a header array.
        if (!this.ready) {
            return null;
        }
        // The header is inflated against the list's parent so it gets layout parameters, but the
        // false argument means it is not attached there.
        View header = getActivity().getLayoutInflater().inflate(getHeaderLayoutId(), (ViewGroup) this.recyclerView.getParent(), false);
        if (getHeaderImage() != null) {
            ((ImageView) header.findViewById(R.id.ivMain)).setImageDrawable(getHeaderImage());
        }
        bindHeader(header);
        return new View[]{header};
    }

    @Override
    public void onViewCreated(View view) {
        findRecyclerView(view);
        setupLayoutManager();
        setupAdapter();
    }

    public void findRecyclerView(View view) {
        this.recyclerView = view.findViewById(R.id.rv_list);
    }

    public final void bindHeader(View header) {
        // Any failure while binding is printed and ignored. A missing view can therefore leave
        // rssView or ratesView null without stopping the screen.
        try {
            if (hasRss()) {
                ((TextView) header.findViewById(R.id.tvTime)).setText(DateUtils.getCurrentTime());
                this.rssView = header.findViewById(R.id.tvRSS);
                this.rssView.setSelected(true);
                this.rssView.setText("");
                this.rssView.setText(HomeHelper.getWelcomeText());
                this.ratesView = header.findViewById(R.id.tvRates);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
