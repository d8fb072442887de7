/*
 * Builds the operations report for the chosen period and shows it as a table. createModel packs
 * the session account, the period spinner's position and the two formatted dates into a
 * TransactionModel. onDataLoaded reads the answer as a JSON list of Payment rows. It then shows a
 * five-column table, a message when the list is empty, or an error message when the JSON cannot be
 * parsed.
 */
package unnamed;

import com.valrodex.benateef.R;
import com.valrodex.payment.db.entities.Payment;
import com.valrodex.payment.entities.TransactionModel;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.Arrays;
import java.util.List;

/** The operations report for a period: the account's operations of every service ("Transaction"). */
public class OperationsFragment extends PeriodFilterFragment<TransactionModel> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_period_report;
    }

    @Override
    public String getTitle() {
        return "العمليات";
    }

    @Override
    public String getReportName() {
        return "Transaction";
    }

    @Override
    public Object createModel() {
        TransactionModel model = new TransactionModel(session.Party.AccountID, 0);
        // The spinner's position is sent as the period type, so the period types follow the order
        // of the spinner's items.
        model.PeriodType = periodSpinner.getSelectedItemPosition();
        model.StartDate = formatDate(fromDateField);
        model.EndDate = formatDate(toDateField);
        return model;
    }

    @Override
    public void onDataLoaded(String response, String name) {
        try {
            List<Payment> rows = GsonProvider.getGson().fromJson(response, new TypeToken<List<Payment>>() {
            }.getType());
            if (rows.isEmpty()) {
                showMessage("لا يوجد بيانات للعرض");
                return;
            }
            ReportTable table = new ReportTable(getActivity());
            table.setHeaders(Arrays.asList("العملية", "رقم المشترك", "المبلغ", "الحالة", "التاريخ"));
            table.setRows(rows);
            showTable(getTitle(), table, rows.size());
        } catch (JsonSyntaxException e) {
            showMessage("حدث مشكلة أثناء عرض التقرير");
        }
    }
}
