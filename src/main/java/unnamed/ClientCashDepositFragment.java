/*
 * Form for a cash deposit into a client account picked from a lookup. The account picker fills
 * account and its label. validateInput requires that account and an amount above zero.
 * buildRequest turns the form into a CashDeposit, and onSuccess clears only the amount, so the
 * account and currency stay in place for another deposit.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.valrodex.benateef.R;
import com.valrodex.coredroid.entities.Item;
import com.valrodex.payment.entities.CashDeposit;

/** A cash deposit into a client's account: the amount leaves the agent's account for the client's. */
public class ClientCashDepositFragment extends BaseFormFragment<CashDeposit> {

    /**
     * Stays null until the picker returns an account; buildRequest reads its AccountID, so it
     * depends on the check in validateInput.
     */
    public Item account;
    public Spinner currencySpinner;
    public EditText amountField;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_client_cash_deposit;
    }

    @Override
    public String getTitle() {
        return "أيداع نقدي";
    }

    @Override
    public String getEntityName() {
        return "CashDeposit";
    }

    @Override
    public void onViewCreated(View view) {
        currencySpinner = view.findViewById(R.id.spnCurrency);
        amountField = view.findViewById(R.id.etAmount);
        // The spinner shows names; buildRequest maps the selected name back to a currency code
        // through CurrencyCodes.
        SpinnerUtils.setupSpinner(getActivity(), currencySpinner, Defaults.CURRENCIES);
        ClientsFragment.attachAccountPicker(this, view.findViewById(R.id.etAccount), new ItemCallback<Item>() {
            @Override
            public void onItemPicked(Item item) {
                account = item;
                setTextById(R.id.tvAccount, " رقم الحساب " + item.Number);
            }
        });
    }

    @Override
    public boolean validateInput() {
        if (account == null) showError("الرجاء اختيار الحساب");
        else if (parseAmount(amountField) <= 0) showError("الرجاء ادخال المبلغ");
        else return true;
        return false;
    }

    @Override
    public Object buildRequest() {
        CashDeposit deposit = new CashDeposit();
        deposit.CurrencyID = CurrencyCodes.currencyNameToCode(getSpinnerText(currencySpinner));
        deposit.AgentID = session.Party.ID;
        // The agent's own account is debited and the picked client's account is credited with the
        // same Amount.
        deposit.DebitorAccountID = session.Party.AccountID;
        deposit.CreditorAccountID = account.AccountID;
        deposit.Amount = parseAmount(amountField);
        deposit.Depositor = getTextOrEmptyById(R.id.etDepositor);
        deposit.Note = getTextOrEmptyById(R.id.etNote);
        return deposit;
    }

    @Override
    public void onSuccess(String response, String target) {
        showMessage("تم الإيداع بنجاح");
        amountField.setText("");
    }
}
