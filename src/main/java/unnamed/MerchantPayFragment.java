/*
 * Runs the balance payment to a merchant through the base form's hooks. A lookup over the local
 * Merchant table fills the merchant field. Validation then requires both a picked merchant and a
 * valid amount before the user sees a confirmation naming the amount, currency and merchant. The
 * request debits the logged-in party's account for the picked merchant. On success the form and
 * pick are cleared and the balance is fetched again.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.valrodex.benateef.R;
import com.valrodex.coredroid.entities.Item;
import com.valrodex.payment.db.repositories.ServiceRepository;
import com.valrodex.payment.entities.Merchant;
import com.valrodex.payment.entities.MerchantPayment;

import java.util.Date;

/** Pays a registered merchant from the balance: the merchant picked from the server's list, the invoice and the amount. */
public class MerchantPayFragment extends BaseFormFragment<MerchantPayment> {

    /**
     * Null until the lookup delivers a pick, and set back to null after a successful payment;
     * validateInput refuses to go on while it is null.
     */
    public Merchant merchant;
    public EditText merchantInput, invoiceInput, amountInput, noteInput;
    public Spinner currencySpinner;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_merchant_pay;
    }

    @Override
    public String getTitle() {
        return "سداد تاجر";
    }

    @Override
    public String getEntityName() {
        return "MerchantPayment";
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        merchantInput = view.findViewById(R.id.etMerchant);
        invoiceInput = view.findViewById(R.id.etInvoiceNumber);
        amountInput = view.findViewById(R.id.etAmount);
        noteInput = view.findViewById(R.id.etNote);
        currencySpinner = view.findViewById(R.id.spnCurrency);
        SpinnerUtils.setupSpinner(getActivity(), currencySpinner, Defaults.CURRENCIES);
        InputFieldHelper.setupAmountInput(getActivity(), amountInput);
        // The query's ID, Number and Name columns are what the callback copies into the Merchant;
        // cancelling the lookup leaves any earlier pick untouched.
        InputFieldHelper.setupLookupField(getActivity(), merchantInput, "SELECT ID, Number, Name FROM Merchant ORDER BY Name", new ItemCallback<Item>() {
            @Override
            public void onResult(Item item) {
                // Each pick builds a fresh Merchant rather than editing the previous one, so a
                // later pick fully replaces it.
                merchant = new Merchant();
                merchant.ID = item.ID;
                merchant.Number = item.Number;
                merchant.Name = item.Name;
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public boolean validateInput() {
        if (merchant == null) {
            showMessage("الرجاء قم بأختيار التاجر");
            return false;
        }
        return FormValidator.validateAmount(getActivity(), amountInput);
    }

    @Override
    public void onSubmit() {
        // Reads merchant.Name directly, so this relies on validateInput's null check having passed
        // first.
        showConfirmDialog(getTitle(), "سوف يتم سداد مبلغ " + getTextOrEmpty(amountInput) + " " + getSpinnerText(currencySpinner)
                + UiUtils.getDoubleLineSeparator() + "للتاجر: " + merchant.Name + UiUtils.getDoubleLineSeparator()
                + "   هل انت متأكد من أجراء هذه العملية ");
    }

    @Override
    public MerchantPayment buildRequest() {
        MerchantPayment payment = new MerchantPayment();
        payment.ServiceID = new ServiceRepository().getIdByKeyName("MerchPay", true);
        // The currency is found from the spinner's displayed name, so each entry in
        // Defaults.CURRENCIES must be a name that currencyNameToCode can map.
        payment.CurrencyID = CurrencyCodes.currencyNameToCode(getSpinnerText(currencySpinner));
        // The paying account is always the session party's own account, never a value taken from
        // the form.
        payment.DebitorAccountID = session.Party.AccountID;
        payment.MerchantID = merchant.ID;
        payment.InvoiceNumber = getLongValue(invoiceInput);
        payment.Date = new Date();
        payment.Amount = parseAmount(amountInput);
        payment.Note = getTextOrEmpty(noteInput);
        return payment;
    }

    @Override
    public void onSuccess(String response, String target) {
        DialogHelper.showMessage(getActivity(), getTitle(), "تم عملية السداد بنجاح");
        // Clearing the merchant field and the pick together keeps the visible text and the
        // merchant that would be paid in step for the next payment.
        ViewUtils.clear(merchantInput, invoiceInput, amountInput, noteInput);
        merchant = null;
        // The payment changed the balance, so it is fetched again after every success.
        CacheSyncManager.fetchBalance(null);
    }
}
