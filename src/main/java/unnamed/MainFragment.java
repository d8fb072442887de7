/*
 * Dashboard screen that lists the transfer menu items in a two-column grid. onCreateView binds the
 * RecyclerView, sets the toolbar title and installs the grid layout manager. It then copies the
 * tag, fragment and title of each MenuFactory transfer item into DashboardItem objects and
 * attaches a ServiceAdapter over them. Tapping an item replaces the activity's containerView with
 * that item's fragment and adds the change to the back stack.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrodex.benateef.R;
import com.valrodex.payment.ui.activities.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class MainFragment extends BaseFragment {

    public ArrayList<DashboardItem> items;

    public RecyclerView recyclerView;

    public static void openFragment(MainFragment fragment, BaseFragment newFragment, String tag) {
        fragment.replaceFragment(newFragment, tag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // bindViews must come first because the layout-manager and adapter steps use recyclerView.
        // loadItems must come before setupAdapter, which hands items to the adapter.
        bindViews(view);
        MainActivity.setToolbarTitle(getString(R.string.main_activity));
        setupLayoutManager();
        loadItems();
        setupAdapter();
        return view;
    }

    public final void bindViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.rv_list);
    }

    public final void loadItems() {
        items = new ArrayList<DashboardItem>();
        // Items are copied in MenuFactory order, so adapter position i matches transfer item i.
        for (int i = 0; i < MenuFactory.getTransferItems().size(); i++) {
            DashboardItem item = new DashboardItem();
            item.setTag(MenuFactory.getTransferItems().get(i).getTag());
            item.setFragment(MenuFactory.getTransferItems().get(i).getFragment());
            item.setTitle((MenuFactory.getTransferItems().get(i).getTitle()));
            items.add(item);
        }
    }

    public final void setupAdapter() {
        BaseQuickAdapter<DashboardItem, BaseViewHolder> adapter = new ServiceAdapter(R.layout.main_item_view, items);
        adapter.openLoadAnimation();
        getActivity().getLayoutInflater().inflate(R.layout.main_header_view, (ViewGroup) recyclerView.getParent(), false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The fragment and tag are looked up by position in MenuFactory's list, not taken
                // from the clicked DashboardItem, so both lists must keep the same order.
                openFragment(MainFragment.this, MenuFactory.getTransferItems().get(position).getFragment(), MenuFactory.getTransferItems().get(position).getTag());
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public final void setupLayoutManager() {
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    }

    public final void replaceFragment(BaseFragment fragment, String tag) {
        // A null fragment is ignored, so tapping such an item does nothing.
        if (fragment != null) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.containerView, fragment);
            // The transaction is added without a name, so Back pops it and restores the previous
            // fragment.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

}
