/*
 * Sends a ClientTransfer from the logged-in party to a party picked through a lookup field. The
 * lookup fills beneficiary, validateInput checks it and the amount, and onSubmit asks for
 * confirmation. buildRequest then turns the form into the entity that submitRequest sends. The
 * session's Party must be set, since validation and the request both read it.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.valrodex.benateef.R;
import com.valrodex.coredroid.entities.Item;
import com.valrodex.payment.entities.ClientTransfer;

/** Transfers balance to another client's account. */
public class TransferToClientFragment extends BaseFormFragment<ClientTransfer> {

    public Item beneficiary;
    public EditText amountInput, noteInput;
    public Spinner currencySpinner;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_transfer_to_client;
    }

    @Override
    public String getTitle() {
        return "تحويل الى حساب";
    }

    @Override
    public String getEntityName() {
        return "ClientTransfer";
    }

    @Override
    public void onViewCreated(View view) {
        amountInput = view.findViewById(R.id.etAmount);
        noteInput = view.findViewById(R.id.etNote);
        currencySpinner = view.findViewById(R.id.spnCurrency);
        SpinnerUtils.setupSpinner(getActivity(), currencySpinner, Defaults.CURRENCIES);
        // The query's ID, Name and AccountID columns are what validation, the confirmation text
        // and buildRequest read from the chosen item.
        InputFieldHelper.setupLookupField(getActivity(), (EditText) view.findViewById(R.id.etAccount),
                "Select ID,Number,Name,AccountID  From Parties", new ItemCallback<Item>() {
                    @Override
                    public void onItemSelected(Item item) {
                        beneficiary = item;
                        setTextById(R.id.tvAccount, "رقم الحساب: " + item.AccountID);
                    }
                });
    }

    @Override
    public boolean validateInput() {
        // The checks run in order, and the first failure shows its message and yields false. The
        // null check comes first so the later check can read the beneficiary's account. A
        // beneficiary on the sender's own account is refused.
        if (beneficiary == null) showError("الرجاء قم بأختيار الحساب المستفيد");
        else if (beneficiary.AccountID == session.Party.AccountID) showError("لا يمكن التحويل الى نفس الحساب");
        else if (parseAmount(amountInput) <= 0) showError("الرجاء قم بأدخال المبلغ");
        else return true;
        return false;
    }

    @Override
    public void onSubmit() {
        // Only the confirm action calls submitRequest. The message repeats the parsed amount, the
        // currency's shown name and the beneficiary's name.
        DialogHelper.showConfirmDialog(getActivity(), getTitle(), " سوف يتم تحويل " + parseAmount(amountInput) + " "
                + getSelectedText(currencySpinner) + " الى " + beneficiary.Name + UiUtils.getDoubleLineSeparator()
                + "هل انت متأكد", () -> submitRequest(0));
    }

    @Override
    public ClientTransfer buildRequest() {
        ClientTransfer transfer = new ClientTransfer();
        // The currency is sent as the code mapped from the spinner's displayed name. The sender's
        // account is debited and the beneficiary's is credited.
        transfer.CurrencyID = CurrencyCodes.currencyNameToCode(getSelectedText(currencySpinner));
        transfer.SenderID = session.Party.ID;
        transfer.BeneficiaryID = beneficiary.ID;
        transfer.Amount = parseAmount(amountInput);
        transfer.Note = getText(noteInput);
        transfer.DebitorAccountID = session.Party.AccountID;
        transfer.CreditorAccountID = beneficiary.AccountID;
        return transfer;
    }

    @Override
    public void onSuccess(String response, String target) {
        DialogHelper.showMessage(getActivity(), getTitle(), "تمت عملية التحويل بنجاح");
        // Only amount and note are emptied; the chosen beneficiary and currency stay for a further
        // transfer.
        ViewUtils.clear(amountInput, noteInput);
    }
}
