/*
 * Runs one report request cycle around the base loading indicator. initViews refreshes the
 * session, calls the two view hooks and wires or fires onLoad. onLoad chooses SQL or a JSON model
 * and shows progress, and its callback hides progress before handing on the reply or showing the
 * error. Most of the short methods at the end forward to a single helper each, so subclasses
 * written against any of those names reach the same code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.valrodex.benateef.R;
import com.valrodex.coredroid.entities.OpType;
import com.valrodex.payment.entities.Session;

/**
 * Base of the report screens. The view hooks initialize(root) and then onViewCreated(root) get the inflated
 * layout; the query button (btnSubmit) runs onLoad(), which also runs at once when isAutoLoad() or when the layout
 * has no query button. onLoad() runs buildQuery()'s SQL, or else sends createModel() to getReportName(), and hands
 * the answer to onDataLoaded(result, name); showTable() shows a result table.
 */
public abstract class BaseReportFragment extends BaseLoadingFragment {

    /**
     * Read when the fragment is built; initViews reads it again so the session current when the
     * views are created is the one used.
     */
    public Session session = SessionManager.getSession();
    /**
     * Every request onLoad sends goes through this client: query for SQL, executeApi for a model.
     */
    public ApiClient apiClient = new ClientQuery();
    public boolean ready, initializing;

    public void initialize(View root) {
    }

    public void onViewCreated(View root) {
    }

    @Override
    public void initViews(View root) {
        rootView = root;
        session = SessionManager.getSession();
        initialize(root);
        onViewCreated(root);
        View query = root.findViewById(R.id.btnSubmit);
        if (query != null) query.setOnClickListener(v -> onLoad());
        // A layout without a query button has no other way to start a load, so it loads at once.
        if (query == null || isAutoLoad()) onLoad();
    }

    public String getReportName() { return null; }
    public String getSubtitle() { return null; }
    public String getReportTitle() { return getTitle(); }
    public String getFilterPrefix() { return getTitle(); }
    public String getServiceKey() { return null; }
    public String buildQuery() { return null; }
    public Object buildModel() { return null; }
    public Object createModel() { return buildModel(); }
    public boolean isAutoLoad() { return false; }
    public boolean isPaginated() { return false; }
    public boolean isRequestable() { return true; }

    public void setArgs(String serviceName, String title) {
    }

    public void onDataLoaded(String result, String name) {
    }

    public void onLoad() {
        // Returning false here blocks every load, the automatic one from initViews included.
        if (!isRequestable()) return;
        String sql = buildQuery();
        // SQL wins: createModel() is asked only when buildQuery() returns null, so a subclass that
        // supplies both never sends its model.
        Object model = sql == null ? createModel() : null;
        // With both hooks at their defaults nothing is sent and no progress is shown.
        if (sql == null && model == null) return;
        // Captured by the callback, so the reply is reported under the name read when this load
        // began.
        String name = getReportName();
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onSuccess(String result) {
                hideProgress();
                onDataLoaded(result, name);
            }

            @Override
            public void onError(String error) {
                hideProgress();
                showError(error);
            }
        };
        // Shown only after both early returns, so each showProgress is matched by the hideProgress
        // in one of the callback's two paths.
        showProgress();
        // The model path sends the model as Gson JSON to the report name as an Inquery operation.
        if (sql != null) apiClient.query(sql, callback);
        else apiClient.executeApi(name, OpType.Inquery, GsonProvider.get().toJson(model), callback);
    }

    /** Shows a result table under its title. */
    public void showTable(String title, DataTable table, int count) {
        // The table opens through the fragment manager under the tag report.
        ReportFragment.newInstance(title, table).show(getFragmentManager(), "report");
    }

    public void addReportContentView(String title, DataTable table, int count) {
        showTable(title, table, count);
    }

    public void showProgress() { showLoading(); }
    public void showProgress(boolean cancelable) { showLoading(); }
    public void hideProgress() { hideLoading(); }

    public void setProgressVisible(boolean visible) {
        if (visible) showLoading();
        else hideLoading();
    }

    public void startForResult(Intent intent, int requestCode) { startActivityForResult(intent, requestCode); }
    public View findView(View parent, int id) { return parent.findViewById(id); }
    public View findViewById(View parent, int id) { return parent.findViewById(id); }
    public View findChildView(View parent, int id) { return parent.findViewById(id); }
    public View findViewById(int id) { return findView(id); }
    public View findViewInFragment(int id) { return findView(id); }
    public void setText(int id, String text) { setTextById(id, text); }
    public String getInputText(EditText field) { return getTextOrEmpty(field); }
    public String getSelectedText(Spinner spinner) { return getSpinnerText(spinner); }
    public String selectedValue(Spinner spinner) { return getSpinnerText(spinner); }
    public String getSpinnerLabel(Spinner spinner) { return getSpinnerText(spinner); }
    public long toCurrencyId(String currencyName) { return CurrencyCodes.currencyNameToCode(currencyName); }

    /** The picked date of a filter field (yyyy-MM-dd), as the server reads it. */
    public String formatDate(EditText field) { return getTextOrEmpty(field); }
}
