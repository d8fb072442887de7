/*
 * Form screen for a loan request. buildRequest fills a LoanOrder from the session's account, the
 * amount and note fields, and the currency spinner. onViewCreated sets up that spinner and the
 * amount input, so it must run before buildRequest, which reads currencySpinner. validateInput
 * checks only the amount, and a successful submit hides the input fields.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.valrodex.benateef.R;
import com.valrodex.payment.entities.LoanOrder;

public class LoanOrderFragment extends BaseFormFragment<LoanOrder> {

    public Spinner currencySpinner;

    @Override
    public LoanOrder buildRequest() {
        LoanOrder order=new LoanOrder();
        order.AccountID=super.session.Party.AccountID;
        order.Amount = getLongValue((EditText) findView(R.id.etAmount));
        // The channel is always sent as the fixed value "mobile".
        order.Channel="mobile";
        order.Note = getTextById(R.id.etNote);
        // The spinner shows currency names, which CurrencyCodes maps back to the numeric code the
        // order carries.
        order.CurrencyID = CurrencyCodes.currencyNameToCode(currencySpinner.getSelectedItem().toString());

        return order;
    }

    @Override
    public String getTitle() {
        return "طلب قرض مالي";
    }

    @Override
    public void onSuccess(String response, String target) {
        super.onSuccess(response, target);
        // After success, the amount and note fields are hidden so the same entry is not sent a
        // second time.
        ViewUtils.hideViews(new View[]
                { findView(R.id.etAmount), findView(R.id.etNote)});
    }

    @Override
    public String getEntityName() {
        return "LoanOrder";
    }

    @Override
    public void onViewCreated(View view) {
        // The ready flag is set before the base class's onViewCreated runs.
        this.ready = true;
        super.onViewCreated(view);
        currencySpinner=(Spinner) findViewById(view,R.id.spnCurrency);
        SpinnerUtils.setupSpinner(getActivity(),currencySpinner,Defaults.CURRENCIES);
        InputFieldHelper.setupAmountInput(getActivity(), (EditText) findView(R.id.etAmount));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_loan_order;
    }

    @Override
    public boolean validateInput() {
        return FormValidator.validateAmount(getActivity(),(EditText)findView(R.id.etAmount));
    }
}
