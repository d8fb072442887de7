/*
 * Form screen that collects a cash deposit request (amount, two currencies, country, city, bank,
 * source and target names, and a note) and sends it through the base form's submission flow.
 * onViewCreated binds the fields, and its lookup callbacks store the chosen country and city
 * Items. onSubmit only builds a confirmation message, and the dialog's OK action calls
 * submitRequest. buildDeposit turns the current field state into a BankDeposit and depends on
 * validateInput having rejected missing selections. onSuccess resets the fields and both
 * selections for the next request.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.valrodex.benateef.R;
import com.valrodex.coredroid.entities.Item;
import com.valrodex.payment.entities.BankDeposit;

public class BankDepositFragment extends BaseFormFragment {

    public Spinner currencySpinner;
    public Spinner exchangeCurrencySpinner;
    public EditText amountField;
    public EditText noteField;
    /**
     * Set only by the country lookup callback and cleared in onSuccess; null means no country has
     * been chosen, which validateInput rejects.
     */
    public Item countryItem;
    public Item cityItem;

    @Override
    public void onViewCreated(View view) {
        // Set before super.onViewCreated so it is already in place while the base binding runs.
        useProfile = true;
        super.onViewCreated(view);
        amountField = view.findViewById(R.id.etAmount);
        noteField = view.findViewById(R.id.etNote);
        currencySpinner = (Spinner) findChild(view, R.id.spnCurrency);
        exchangeCurrencySpinner = (Spinner) findChild(view, R.id.spnExCurrency);
        SpinnerUtils.setupSpinner(getHostContext(), currencySpinner, Defaults.CURRENCIES);
        SpinnerUtils.setupSpinner(getHostContext(), exchangeCurrencySpinner, Defaults.CURRENCIES);
        InputFieldHelper.setupAmountInput(getHostContext(), amountField);

        // Each row from this query becomes an Item whose ID later becomes CountryID in
        // buildDeposit.
        String query = "select ID,Name From Country";
        InputFieldHelper.setupLookupField(getHostContext(), (EditText) findView(R.id.etCountry), query, new ItemCallback<Item>() {
            @Override
            public void onItemSelected(Item item) {
                countryItem = item;
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // The city lookup draws from the Province table, and its chosen ID is stored as
        // ProvinceID.
        String query2 = "select ID,Name From Province";
        InputFieldHelper.setupLookupField(getHostContext(), (EditText) findView(R.id.etCity), query2, new ItemCallback<Item>() {
            @Override
            public void onItemSelected(Item item) {
                cityItem = item;
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    @Override
    public void onSubmit() {
        showConfirmation();
    }

    public final void showConfirmation() {


        // The message shows the amount text as typed and the currency name currently selected,
        // between separator lines.
        String message = "سوف يتم ارسال طلب إيداع نقدي: " +
                UiUtils.getDoubleLineSeparator()
                + " بمبلغ" + getTextOrEmpty(amountField) + " " + currencySpinner.getSelectedItem().toString()
                + UiUtils.getDoubleLineSeparator()
                + "   هل انت متأكد من أجراء هذه العملية ";

        showConfirm(message);
    }

    public BankDeposit buildDeposit() {
        BankDeposit bankDeposit = new BankDeposit();
        bankDeposit.Amount = parseAmount(amountField);
        bankDeposit.AccountID = super.session.Party.AccountID;
        // The spinners show the currency names from Defaults.CURRENCIES, and CurrencyCodes maps
        // the displayed name back to its code.
        bankDeposit.CurrencyID = CurrencyCodes.currencyNameToCode(currencySpinner.getSelectedItem().toString());
        bankDeposit.ExchangeCurrencyID = CurrencyCodes.currencyNameToCode(exchangeCurrencySpinner.getSelectedItem().toString());
        // The channel is a fixed value, the same for every request from this screen.
        bankDeposit.Channel = "Mobile";
        // countryItem and cityItem are dereferenced here; validateInput rejects a null for either.
        bankDeposit.CountryID = countryItem.ID;
        bankDeposit.ProvinceID = cityItem.ID;
        bankDeposit.BankName = getFieldText(R.id.etBank);
        bankDeposit.SourceName = getFieldText(R.id.etSource);
        bankDeposit.TargetName = getFieldText(R.id.etTarget);
        // The note is read directly from the field, so a blank note becomes an empty string.
        bankDeposit.Note = noteField.getText().toString();
        return bankDeposit;
    }

    public void showConfirm(String message) {
        DialogHelper.showConfirmDialog(getHostContext(), " اشعار ايداع نقدي", message, () -> {
            // Confirming the dialog is the only path from onSubmit to submitRequest; the argument
            // 0 is passed through unchanged.
            submitRequest(0);
        });
    }

    @Override
    public boolean validateInput() {
        // The checks run in order country, city, then amount; the first failure shows its message
        // and stops the rest.
        if (countryItem == null) {
            showError("قم بأختيار الدولة");
            return false;
        }
        if (cityItem == null) {
            showError("قم بأختيار المدينة");
            return false;
        }

        return FormValidator.validateAmount(getHostContext(), amountField);
    }

    @Override
    public void onSuccess(String response, String target) {
        DialogHelper.showMessage(getHostContext(), getTitle(), "تم ارسال الطلب بنجاح");
        showToast("تم ارسال الطلب بنجاح");
        ViewUtils.clear(new View[]{amountField, noteField, findView(R.id.etTarget), findView(R.id.etSource), findView(R.id.etCountry), findView(R.id.etCity)});
        ViewUtils.clear(currencySpinner, exchangeCurrencySpinner);
        // Clearing both selections means validateInput fails until a country and a city are chosen
        // again.
        countryItem = cityItem = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bank_deposit;
    }

    @Override
    public String getTitle() {
        return "طلب أيداع نقدي";
    }

    @Override
    public Object buildRequest() {
        return buildDeposit();
    }

    @Override
    public String getEntityName() {
        return "BankDeposit";
    }
}
