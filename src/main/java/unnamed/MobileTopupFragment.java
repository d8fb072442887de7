/*
 * Shows the mobile top-up offers as a two-column grid and navigates to an offer's target when it
 * is tapped. onCreateView binds the list first because the layout manager and adapter setup both
 * dereference recyclerView.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrodex.benateef.R;
import com.valrodex.payment.ui.activities.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class MobileTopupFragment extends BaseFragment {

    public RecyclerView recyclerView;

    public final void setGridLayout() {
        recyclerView.setLayoutManager(new GridLayoutManager(getHostActivity(), 2));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_main, viewGroup, false);
        bindRecyclerView(view);
        MainActivity.setToolbarTitle(getString(R.string.main_activity));
        setGridLayout();
        setupAdapter();
        return view;
    }

    public final void bindRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.rv_list);
    }

    public final void setupAdapter() {
        BaseQuickAdapter serviceAdapter = new ServiceAdapter(R.layout.item_services, MenuFactory.getMobileOfferItems());
        serviceAdapter.openLoadAnimation();
        getHostActivity().getLayoutInflater().inflate(R.layout.main_header_view, (ViewGroup) recyclerView.getParent(), false);
        // The tapped item is found by position in a new call to getMobileOfferItems, so that call
        // must list items in the same order as the list given to the adapter. The host activity
        // must be a MainActivity for the cast.
        serviceAdapter.setOnItemClickListener((baseAdapter, view, index) ->
                ((MainActivity) getHostActivity()).getNavigator().navigate(MenuFactory.getMobileOfferItems().get(index).getTarget())
        );
        recyclerView.setAdapter(serviceAdapter);
    }
}
