/*
 * Shows the bill menu entries in a two-column grid and opens the fragment attached to a tapped
 * entry. onCreateView inflates the layout, binds the RecyclerView, sets the activity toolbar
 * title, and then installs the layout manager and adapter. bindViews has to run first because both
 * later steps use the recyclerView field.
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

public class BillsFragment extends BaseFragment {
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        bindViews(view);
        MainActivity.setToolbarTitle(getString(R.string.main_activity));
        setupLayoutManager();
        setupAdapter();
        return view;
    }

    public final void bindViews(final View view) {
        recyclerView = view.findViewById(R.id.rv_list);
    }

    public final void setupLayoutManager() {
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    }

    public final void setupAdapter() {
        BaseQuickAdapter adapter = new ServiceAdapter(R.layout.item_services, MenuFactory.getBillItems());
        adapter.openLoadAnimation();
        // The click handler looks up the position in a fresh MenuFactory.getBillItems() list, so
        // that list must keep the same order as the one given to the adapter. getActivity() is
        // cast to MainActivity, so the host activity has to be one.
        adapter.setOnItemClickListener((adapter1, view, position) ->
                ((MainActivity) getActivity()).getNavigator().navigate(MenuFactory.getBillItems().get(position).getFragment()));
        recyclerView.setAdapter(adapter);
    }
}
