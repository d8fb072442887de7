package unnamed;

import com.valrodex.payment.entities.BalanceSheetModel;

/** A client's account statement: the account's own statement for the client account picked in the filter. */
public class ClientStatementFragment extends AccountBalanceFragment {

    @Override
    public boolean isAccountSelectable() {
        return true;
    }

    @Override
    public String getTitle() {
        return "كشف حساب العملاء";
    }

    @Override
    public String buildFilterText() {
        return "كشف حساب " + selectedAccount.Name + " " + buildPeriodText();
    }

    @Override
    public Object createModel() {
        if (selectedAccount == null) {
            showError("الرجاء اختيار الحساب");
            return null;
        }
        BalanceSheetModel model = buildModel();
        model.AccountID = selectedAccount.AccountID;
        return model;
    }
}
