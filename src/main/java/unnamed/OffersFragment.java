/*
 * onCreateView inflates the layout, binds recyclerView, sets the toolbar title, and then attaches
 * a grid layout manager and the adapter. bindViews must come first because both later steps use
 * recyclerView.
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

/** Two-column grid of the offer (bundle) items; a tap opens the item's screen. */
public class OffersFragment extends BaseFragment {


    public RecyclerView recyclerView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main, container, false);
        bindViews(root);
        MainActivity.setToolbarTitle(getString(R.string.main_activity));
        setupLayoutManager();
        setupAdapter();
        return root;
    }

    public final void bindViews(View root) {
        recyclerView = root.findViewById(R.id.rv_list);

    }

    public final void setupAdapter() {
        ServiceAdapter menuAdapter = new ServiceAdapter(R.layout.item_services, MenuFactory.getOfferItems());
        menuAdapter.openLoadAnimation();
        // The click fetches MenuFactory.getOfferItems() again and indexes it by position, so that
        // list must keep the order the adapter was given; the cast requires the host to be a
        // MainActivity.
        menuAdapter.setOnItemClickListener((adapter, view, position) ->
                ((MainActivity) getContext()).getNavigator().open(MenuFactory.getOfferItems().get(position).getTarget())
        );
        recyclerView.setAdapter(menuAdapter);

    }

    public final void setupLayoutManager() {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
    }
}
