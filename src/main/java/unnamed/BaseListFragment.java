/*
 * Provides a fragment base that loads a server query and shows the rows in a ListView through an
 * adapter built by the subclass. onCreate builds the AsyncRequest presenter and attaches the
 * fragment as its callback. onCreateView then inflates dialog_list and runs bindViews, onInit and
 * initData in that order. Requests go out either through the presenter's sendCommand (fetchData,
 * submit) or directly through its serviceClient (loadFromServer). Results come back through empty
 * hooks that subclasses override. The submit button is disabled while the fragment is paused and
 * enabled again on resume or on error.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.valrodex.payment.entities.Session;

import java.util.List;

public abstract class BaseListFragment<T> extends BaseLoadingFragment implements FragmentCallback {

    public BaseListAdapter<T> adapter = null;

    public ItemCallback listHelper;

    public AsyncRequest presenter;

    public Button submitButton;

    public ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Built here, before onCreateView, so any request started from initViews finds a presenter
        // already attached; the data source defaults to ClientQuery.
        presenter = new AsyncRequest(createDataSource());

        presenter.attach(this);

    }

    /**
     * Sends getRequestPath() through the presenter. When offline it shows a message and sends
     * nothing, and any exception is printed rather than thrown.
     */
    public void fetchData() {

        try {

            if (!NetworkUtils.isConnected(getContext())) {

                showMessage("لا يوجد اتصال بالأنترنت");

                return;
            }

            presenter.sendCommand(getRequestPath());

        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    public ApiClient createDataSource() { return new ClientQuery(); }

    /**
     * Defaults to getQuery(), which returns null unless overridden.
     */
    public String getRequestPath() { return getQuery(); }

    public abstract BaseListAdapter<T> createAdapter(List<T> list);

    @Override
    public void onError(String msg) {

        // submitButton stays null when the layout has no btnSubmit view, hence the check here and
        // in onPause and onResume.
        if (submitButton != null) {

            submitButton.setEnabled(true);
        }

        showMessage(msg);
    }


    public void onSubmit() {

    }

    public void onSubmitClick() {

        onSubmit();
    }

    public void showItems(List<T> list) {

        // A null or empty list leaves the adapter already on the ListView untouched; setItems is
        // the path that also shows the empty message.
        if (list != null && list.size() > 0) {

            adapter = createAdapter(list);

            if (adapter != null) {

                try {

                    listView.setAdapter(adapter);

                } catch (Exception ex) {

                    ex.printStackTrace();
                }
            }
        }
    }



    @Override
    public void onPause() {

        // Disabled while paused so the button cannot submit; onResume and onError turn it back on.
        if (submitButton != null) {

            submitButton.setEnabled(false);
        }

        super.onPause();

    }

    public void bindViews(View view) {

        // Each lookup has its own try, so a missing title, list or button does not stop the other
        // views from binding.
        try {

            TextView tvTitle = view.findViewById(ViewIds.tvTitle);

            tvTitle.setText(getTitle());

        } catch (Exception ex) {

        }

        try {

            listView = view.findViewById(ViewIds.list);

        } catch (Exception ex) {

        }

        try {

            // If the layout lacks btnSubmit, setOnClickListener throws on null, the exception is
            // swallowed, and the field stays null.
            submitButton = view.findViewById(ViewIds.btnSubmit);

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    onSubmitClick();
                }
            });

        } catch (Exception ex) {

        }
    }

    @Override
    public void onResume() {

        if (submitButton != null) {

            submitButton.setEnabled(true);
        }

        super.onResume();

    }

    public int getLayoutResId() {
        return LayoutIds.dialog_list;
    }

    /**
     * Submit
     */
    public void submit(String command) {

        try {

            if (!NetworkUtils.isConnected(getContext())) {

                showMessage("لا يوجد اتصال بالأنترنت");

                return;
            }

            presenter.sendCommand(command);

        } catch (Exception ex) {

            ex.printStackTrace();
        }
    }


    // The list's own layout is dialog_list; getLayoutResId() and getLayoutId() may name the row layout.
    public Session session = SessionManager.getSession();
    /**
     * loading is true from loadFromServer until finishLoading runs in either callback.
     */
    public boolean loadMoreEnabled = true, loading;

    @Override
    public int getLayoutId() {
        return LayoutIds.dialog_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.dialog_list, container, false);
        progressDialog = UiUtils.createWaitDialog(getActivity(), cacheEnabled);
        initViews(rootView);
        return rootView;
    }

    /** Binds the list, then the screen's init hooks load it. */
    @Override
    public void initViews(View view) {
        bindViews(view);
        onInit();
        initData();
    }

    public void onInit() { }
    public void initData() { }
    public String getQuery() { return null; }
    public String getEmptyMessage() { return null; }
    public void onResponse(String response, String query) { }
    public void onDataLoaded(String response, String query) { }
    public void onLoadStarted() { }
    public void onLoadStart() { }
    public void onLoadFinished() { }
    public void onLoadEnd() { }

    public void setItems(List<T> items) {
        showItems(items);
        // Shows getEmptyMessage() only when the list is null or empty and the message is both
        // non-null and non-empty.
        if ((items == null || items.isEmpty()) && getEmptyMessage() != null && !getEmptyMessage().isEmpty()) showMessage(getEmptyMessage());
    }

    public void setData(List<T> items) { setItems(items); }
    public void loadData() { loadFromServer(); }

    /** Runs getQuery() on the server and hands the rows to the result hooks. */
    public void loadFromServer() {
        String query = getQuery();
        // Unlike fetchData, a null query or no connection returns silently: no message is shown
        // and no load hooks are called.
        if (query == null || !NetworkUtils.isConnected(getContext())) return;
        loading = true;
        onLoadStarted();
        onLoadStart();
        // Bypasses sendCommand and queries the presenter's client directly, so the results arrive
        // in this anonymous callback.
        presenter.serviceClient.query(query, new ApiCallback() {
            @Override
            public void onSuccess(String response) {
                // finishLoading runs before the result hooks, so loading is already false when
                // onResponse and onDataLoaded receive the data.
                finishLoading();
                BaseListFragment.this.onResponse(response, query);
                BaseListFragment.this.onDataLoaded(response, query);
            }

            @Override
            public void onError(String error) {
                // Routes the failure to the fragment's onError, which re-enables the submit button
                // and shows the text.
                finishLoading();
                BaseListFragment.this.onError(error);
            }
        });
    }

    public void finishLoading() {
        loading = false;
        onLoadFinished();
        onLoadEnd();
    }
}
