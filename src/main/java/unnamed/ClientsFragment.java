/*
 * Paged list of client rows; each row is a list of field and value pairs, read by field name. The
 * loading flag stops overlapping requests, and hasMore stops further requests after an empty page.
 * page counts only pages that returned rows, so onError leaves it unchanged. attachAccountPicker
 * is shared with other screens to set up their client account lookup field.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrodex.benateef.R;
import com.valrodex.coredroid.entities.Item;
import com.valrodex.payment.entities.CrudData;
import com.valrodex.payment.entities.Session;

import java.util.ArrayList;
import java.util.List;

/**
 * The agent's clients, a page at a time through QueryThread (the page number is its mode); the next page loads
 * when a scroll stops at the list's end (so a page that failed is asked again).
 */
public class ClientsFragment extends BaseLoadingFragment implements QueryCallback {

    public RecyclerView list;
    public BaseQuickAdapter<List<CrudData>, BaseViewHolder> adapter;
    /**
     * Number of pages loaded so far; the next request asks for page + 1, so after two loaded pages
     * it asks for page 3.
     */
    public int page;
    public boolean loading, hasMore = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public String getTitle() {
        return "العملاء";
    }

    @Override
    public void initViews(View root) {
        list = root.findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<List<CrudData>, BaseViewHolder>(R.layout.row_client, new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder helper, List<CrudData> row) {
                helper.setText(R.id.tvName, valueOf(row, "Name")).setText(R.id.tvStatus, valueOf(row, "Status"))
                        .setText(R.id.tvNumber, valueOf(row, "Number")).setText(R.id.tvPhoneNumber, valueOf(row, "PhoneNumber"));
            }
        };
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int state) {
                // An idle list that cannot scroll further down has its end on screen.
                if (state == RecyclerView.SCROLL_STATE_IDLE && !view.canScrollVertically(1)) loadNextPage();
            }
        });
        // The first page loads at once, because no scroll has happened yet.
        loadNextPage();
    }

    public void loadNextPage() {
        if (loading || !hasMore) return;
        loading = true;
        new QueryThread(page + 1, this).start();
    }

    @Override
    public void onResult(List<List<CrudData>> rows) {
        loading = false;
        if (rows == null || rows.isEmpty()) {
            hasMore = false;
            // The message shows only when the very first page comes back empty.
            if (page == 0) showMessage("لا يوجد عملاء");
            return;
        }
        page++;
        adapter.getData().addAll(rows);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable error) {
        loading = false;
        showMessage(error.getMessage());
    }

    public static String valueOf(List<CrudData> row, String field) {
        // The first pair whose Field equals the name wins; a field absent from the row gives empty
        // text.
        for (CrudData data : row) if (field.equals(data.Field)) return data.Value;
        return "";
    }

    /** The client accounts a screen may pick, as the period filter's account picker lists them (Type 3: its own clients). */
    public static void attachAccountPicker(BaseFragment screen, EditText field, ItemCallback<Item> callback) {
        Session session = SessionManager.getSession();
        // Any other session type sees every row of Parties.
        String query = session.Type == 3 ? "Select ID,Number,Name,AccountID  From Client  where AgentID=" + session.Party.ID
                : "Select ID,Number,Name,AccountID  From Parties";
        InputFieldHelper.setupLookupField(screen.getHostActivity(), field, query, callback);
    }
}
