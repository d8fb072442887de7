/*
 * Lists all services in the main list layout and navigates to a service's target when it is
 * tapped. DashboardHelper builds the adapter from MenuFactory's service items, and onCreateView
 * binds servicesList before setupAdapter uses it.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrodex.benateef.R;
import com.valrodex.payment.ui.activities.MainActivity;

public class ServicesListFragment extends BaseFragment {

    public RecyclerView servicesList;

    public static ServicesListFragment newInstance() {
        return new ServicesListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_main, viewGroup, false);
        bindRecyclerView(view);
        MainActivity.setToolbarTitle(getString(R.string.all_services));
        setupAdapter();
        return view;
    }

    public final void bindRecyclerView(View view) {
        servicesList = view.findViewById(R.id.rv_list);
    }

    public final void setupAdapter() {
        // The position-based lookup in a new getServiceItems call relies on that call returning
        // items in the adapter's order, and the cast requires a MainActivity host.
        DashboardHelper.createAdapterForLayout(false, servicesList, MenuFactory.getServiceItems(), R.layout.item_services, getHostActivity())
                .setOnItemClickListener((baseAdapter, view, index) ->
                        ((MainActivity) getHostActivity()).getNavigator().navigate(MenuFactory.getServiceItems().get(index).getTarget()));
    }
}
