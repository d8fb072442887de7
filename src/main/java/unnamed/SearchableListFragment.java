/*
 * List screen with a search box. initRecyclerView builds the adapter through createAdapter and
 * starts items empty, and setItems keeps a full list and shows it. Submitting a query hands it to
 * onSearchQuery for the subclass to filter, and closing the search restores the full list. A click
 * maps its position to the adapter's current data and passes that item to onItemClicked.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import com.valrodex.benateef.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class SearchableListFragment<T> extends ViewFragmentBase {
    public RecyclerView recyclerView;
    public SearchableListAdapter<T> adapter;

    public abstract SearchableListAdapter<T> createAdapter();

    public abstract void onItemClicked(T obj);

    /**
     * The full list last accepted by setItems, used to restore the adapter when the search closes.
     */
    public List<T> items;

    @Override
    public void setItems(List items) {
        // An empty list is ignored, so both items and the adapter keep their previous contents.
        if (items.size() > 0) {
            this.items = items;
            adapter.updateItems(items);

        }


    }

    public abstract void onSearchQuery(String query);

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_recycle_list;
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);


        try {

            // Exceptions here are ignored, so setup still continues to the search view.
            initRecyclerView(rootView);

        } catch (Exception ignored) {
        }

        SearchView svSearch = rootView.findViewById(R.id.svSearch);

        svSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                onSearchQuery(query);
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone never starts a search; only a submit does.
                return false;
            }
        });

        svSearch.setOnCloseListener(new SearchView.OnCloseListener() {

            @Override
            public boolean onClose() {
                // Restores the full list saved by setItems, undoing any filter.
                adapter.updateItems(items);
                return false;
            }
        });


    }

    public final void initRecyclerView(View rootView) {
        recyclerView = rootView.findViewById(R.id.list);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = createAdapter();
        items = new ArrayList<>();
        recyclerView.setItemAnimator(new ListItemAnimator());
        recyclerView.addItemDecoration(new ListDividerDecoration(getActivity(), LinearLayoutManager.VERTICAL, 36));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the adapter's current data, which may be a filtered list, so the position
                // matches the item that is visible.
                onItemClicked(SearchableListFragment.this.adapter.getData().get(position));
            }
        });
    }
}
