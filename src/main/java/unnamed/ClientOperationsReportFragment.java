/*
 * Operations report limited to one client account. The account picker is turned on, and
 * createModel adds the picked AccountID to the base model. onDataLoaded shows whatever columns the
 * reply holds in a generic table.
 */
package unnamed;

import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.valrodex.payment.entities.TransactionModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The operations report for the client account picked in the filter; the columns are the report's own. */
public class ClientOperationsReportFragment extends OperationsFragment {

    @Override
    public String getTitle() {
        return "تقرير عمليات العملاء";
    }

    @Override
    public boolean isAccountSelectable() {
        return true;
    }

    @Override
    public String buildFilterText() {
        return "عمليات " + selectedAccount.Name + " " + buildPeriodText();
    }

    @Override
    public Object createModel() {
        // With no account picked it shows an error and returns null instead of a model.
        if (selectedAccount == null) {
            showError("الرجاء اختيار الحساب");
            return null;
        }
        TransactionModel model = (TransactionModel) super.createModel();
        model.AccountID = selectedAccount.AccountID;
        return model;
    }

    @Override
    public void onDataLoaded(String response, String name) {
        List<Map<String, Object>> rows = GsonProvider.get().fromJson(response, new TypeToken<List<Map<String, Object>>>() {
        }.getType());
        if (rows == null || rows.isEmpty()) {
            showError("لا يوجد بيانات للعرض");
            return;
        }
        // Columns come from the first row's keys, in that row's order; keys found only in later
        // rows get no column.
        List<String> headers = new ArrayList<>(rows.get(0).keySet());
        DataTable<Map<String, Object>> table = new DataTable<Map<String, Object>>(getActivity()) {
            @Override
            public void bindCell(Map<String, Object> row, TextView tv, int position) {
                // position is the column index into headers; a missing key or a null value shows
                // as empty text.
                Object value = row.get(headers.get(position));
                tv.setText(value == null ? "" : String.valueOf(value));
            }
        };
        table.setHeaders(headers);
        table.setData(rows);
        showTable(getTitle(), table, rows.size());
    }
}
