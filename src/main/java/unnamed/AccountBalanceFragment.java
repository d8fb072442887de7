/*
 * Builds an account-statement request from the on-screen filters and shows the server's JSON reply
 * as a table. After the base setup, initialize binds the currency spinner and the detail radio
 * button. buildModel reads these along with the period spinner and the date fields, which are used
 * here but not declared here. onDataLoaded parses the reply into BalanceSheet rows and passes them
 * to showReport. showReport reads the same detail radio to choose the table type and its headers.
 * initialize must run first, because the view fields stay null until they are bound.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.valrodex.benateef.R;
import com.valrodex.payment.entities.BalanceSheet;
import com.valrodex.payment.entities.BalanceSheetModel;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AccountBalanceFragment extends PeriodFilterFragment<BalanceSheetModel> {
    public Spinner currencySpinner;
    public RadioButton detailRadio;

    @Override
    public void initialize(View root) {
        super.initialize(root);
        try{
            bindStatementViews(root);
            SpinnerUtils.setupSpinner(getActivity(), currencySpinner, Defaults.CURRENCIES);
            // This preselects the second currency entry. Any exception from binding or spinner
            // setup is swallowed, so the view fields may be left null for later calls.
            currencySpinner.setSelection(1);
        }
        catch(Exception ex){

        }
    }

    @Override
    public String getTitle() {
        return "كشف حساب";
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getReportName() {
        return "BalanceSheet";
    }

    @Override
    public String buildFilterText() {
        return getTitle() + " " + session.Party.Name + " " + buildPeriodText();
    }

    @Override
    public boolean isRequestable() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_balance;
    }

    private void bindStatementViews(View root) {
        currencySpinner = (Spinner) findView(root, R.id.spnCurrency);
        detailRadio = root.findViewById(R.id.rdDetail);
    }

    public BalanceSheetModel buildModel() {
        BalanceSheetModel model = new BalanceSheetModel();
        model.AccountID = session.Party.AccountID;
        model.CurrencyID = toCurrencyId(selectedValue(currencySpinner));
        // The period type sent is the spinner's position index, not the item's text.
        model.PeriodType=periodSpinner.getSelectedItemPosition();
        model.StartDate = formatDate(fromDateField);
        model.EndDate = formatDate(toDateField);
        // This sends 1 for a detailed statement and 0 for a summary. showReport checks the same
        // radio later, so a change between the request and the reply would mismatch the table and
        // the data.
        model.Type=detailRadio.isChecked()? 1L:0L;
        return model;
    }

    @Override
    public Object createModel() {
        return buildModel();
    }

    @Override
    public void onDataLoaded(String response, String name) {
        String problemMessage = "حدث مشكلة أثناء عرض التقرير";
        try {
            List<BalanceSheet> list = GsonProvider.get().fromJson(response, new TypeToken<List<BalanceSheet>>() {
            }.getType());
            // An empty list shows a "no data" message. If Gson returns null, size() throws and the
            // generic catch below reports it.
            if(list.size()>0)
                showReport(list);
            else
                showError("لا يوجد بيانات للعرض");
        } catch (JsonSyntaxException ex) {
            // Malformed JSON shows only the fixed message, while any other failure prefixes the
            // exception text.
            showError(problemMessage);
        } catch (Exception ex) {
            showError(ex.getMessage() + " " + problemMessage + " ");
        }
    }

    public final void showReport(List<BalanceSheet> list) {
        DataTable<BalanceSheet> table;
        List<String> headers = new ArrayList<>();
        // The detail view uses six headers and the summary uses four, set in the order they are
        // added.
        if(detailRadio.isChecked()){
            table = new DetailReportTable(getActivity());
            headers.add("مدين");
            headers.add("دائن");
            headers.add("العملة");
            headers.add("التاريخ");
            headers.add("المستند");
            headers.add("البيان");
            // the detailed statement has more columns, so show it in landscape
            try{
                // A failure to change orientation is only printed, and the table is still shown.
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }catch (Exception e){e.printStackTrace();}
        }
        else{
            table =new SummaryReportTable(getActivity());
            headers.add("العملة");
            headers.add("مدين");
            headers.add("دائن");
            headers.add("الرصيد");
        }
        table.setHeaders(headers);
        table.setData(list);
        // The row count is passed along with the table.
        showTable("كشف حساب", table, list.size());
    }
}
