/*
 * Runs the form for sending a remittance. onViewCreated binds the inputs, fills in the sender from
 * the session and wires the calculate button. The user picks a destination point through a lookup
 * field, which sets destinationItem. onSubmit does not send at once: it fetches the commission,
 * stores it in centerCommission, and shows a confirmation summary whose accept action calls
 * submitRequest. buildRequest then reads the fields together with destinationItem and
 * centerCommission. When the send succeeds, onSuccess clears most inputs and offers to look up the
 * transfer number.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.valrodex.benateef.R;
import com.valrodex.coredroid.appclient.dto.MethodInfo;
import com.valrodex.coredroid.entities.Item;
import com.valrodex.payment.application.Francy;
import com.valrodex.payment.entities.Commission;
import com.valrodex.payment.entities.RemittanceIn;
import com.valrodex.payment.entities.RemittanceInfo;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class RemittanceInFragment extends BaseFormFragment<RemittanceIn> {

    /**
     * Set only by the lookup callback. validateInput rejects the form while it is null, and
     * buildRequest dereferences it.
     */
    private Item destinationItem;
    private EditText amountInput;
    private Spinner currencySpinner;
    private EditText senderInput, senderMobileInput, receiverInput, receiverMobileInput, noteInput, purposeInput;
    /**
     * Stays null until requestCommission succeeds; buildRequest copies it as it is.
     */
    private Double centerCommission;


    @Override
    public void onSubmit() {
        // Submission goes through the commission call and a confirmation dialog, so nothing is
        // sent unless the commission call succeeds and the user confirms.
        requestCommission();
    }

    public void calculateCommission() {
        ViewUtils.log("calc comm");
        // An empty, zero or negative amount stops here with a prompt, before any network call.
        if (parseAmount(amountInput) <= 0d) {
            showMessage("قم بأدخال مبلغ الحوالة");
        } else {
            ViewUtils.log("after valid");

            // The parameters are the amount, the currency code mapped from the spinner's displayed
            // name, and a true flag. requestCommission sends the same array.
            Object[] parameters = {parseAmount(amountInput), CurrencyCodes.currencyNameToCode(getSpinnerText(currencySpinner)), true};
            // Every showProgress is matched by hideProgress in both callbacks, so the indicator
            // ends on success and on error alike.
            showProgress(false);
            ViewUtils.log("call metod");
            apiClient.executeMethod("RemittanceCommission", new MethodInfo("GetCommissions", parameters), new ApiCallback() {
                @Override
                public void onError(String message) {
                    showToast(message);
                    hideProgress(false);
                }

                @Override
                public void onSuccess(String response) {
                    hideProgress(false);
                    Type type = new TypeToken<Commission>() {
                    }.getType();
                    Commission commission = GsonProvider.getGson().fromJson(response, type);
                    // Only displays the result and leaves centerCommission unchanged, so
                    // calculating alone has no effect on the request that is built.
                    setTextById(R.id.etCommission, String.valueOf(commission.Amount));
                    setTextById(R.id.etCurrencyName, commission.CurrencyName);
                }
            });

        }
    }

    /**
     * Fetches the commission, keeps it in centerCommission for buildRequest, then shows a
     * summary to confirm.
     */
    private void requestCommission() {
        Object[] parameters = {parseAmount(amountInput), CurrencyCodes.currencyNameToCode(getSpinnerText(currencySpinner)), true};
        showProgress(false);
        apiClient.executeMethod("RemittanceCommission", new MethodInfo("GetCommissions", parameters), new ApiCallback() {
            @Override
            public void onError(String message) {
                showToast(message);
                hideProgress(false);
            }

            @Override
            public void onSuccess(String response) {
                hideProgress(false);
                Type type = new TypeToken<Commission>() {
                }.getType();
                Commission commission = GsonProvider.getGson().fromJson(response, type);
                // Stored before the confirmation is shown, because buildRequest reads it only
                // after the user confirms. For example, a returned Amount of 5.0 is sent as
                // CenterCommission 5.0.
                centerCommission = commission.Amount;
                String currencyName = commission.CurrencyName;
                ViewUtils.log("GetCommission " + centerCommission);
                // The first part gives the amount in digits and then in words, each followed by
                // the currency name. It is then wrapped with the title, the commission, the
                // beneficiary and a closing question, all separated by double line separators.
                String message = " بمبلغ " + String.valueOf(parseAmount(amountInput)) + " " + getSpinnerText(currencySpinner) + UiUtils.getDoubleLineSeparator()
                        + " المبلغ كتابة : " + NumberFormatter.toWords(readText(amountInput)) + " " + getSpinnerText(currencySpinner);


                message = " سوف يتم " + getTitle() + UiUtils.getDoubleLineSeparator() +
                        message + UiUtils.getDoubleLineSeparator() +
                        " العمولة: " + centerCommission + "  " + currencyName + UiUtils.getDoubleLineSeparator() +
                        "المستفيد: " + readText(receiverInput)
                        + UiUtils.getDoubleLineSeparator() + "هل انت متأكد";
                // submitRequest(0) runs only if the user accepts. On cancel nothing is sent, but
                // centerCommission keeps the fetched value.
                DialogHelper.showConfirmDialog(
                        getHostActivity(), getTitle(), message, ()
                                -> {
                            submitRequest(0);
                        });

            }

        });
    }

    @Override
    public RemittanceIn buildRequest() {
        RemittanceIn remittance = new RemittanceIn();
        remittance.DebitorAccountID = session.Party.AccountID;
        remittance.TargetPointID = destinationItem.ID;
        remittance.Amount = parseAmount(amountInput);
        // Reads the currency through getSelectedItem().toString() instead of getSpinnerText, but
        // both pass the currency name to currencyNameToCode.
        remittance.CurrencyID = CurrencyCodes.currencyNameToCode(currencySpinner.getSelectedItem().toString());
        remittance.SenderName = readText(senderInput);
        remittance.SenderPhone = readText(senderMobileInput);
        remittance.BeneficiaryName = readText(receiverInput);
        remittance.BeneficiaryPhone = readText(receiverMobileInput);
        remittance.CenterCommission = centerCommission;
        remittance.Purpose = readText(purposeInput);
        remittance.Note = readText(noteInput);
        return remittance;
    }

    @Override
    public String getTitle() {
        return "أرسال حوالة أكسبرس";
    }

    @Override
    public void onSuccess(String response, String target) {
        // The sender fields and destinationItem are not cleared, so the next remittance reuses the
        // same sender and destination point.
        ViewUtils.clear(amountInput, noteInput, receiverInput, receiverMobileInput, currencySpinner, noteInput, purposeInput);
        showAlert("تم أرسال حوالة بنجاح , قم بالذهاب الى تقارير الحوالات لمعرفة رقم الحوالة");

        // The response is parsed as RemittanceInfo only to offer a transfer-number query. If the
        // JSON is malformed, a plain success message is shown instead.
        try {
            Type type = new TypeToken<RemittanceInfo>() {
            }.getType();
            RemittanceInfo info = GsonProvider.getGson().fromJson(response, type);
            DialogHelper.showConfirmDialog(
                    getHostActivity(), getTitle(), "تم أرسال الحوالة المباشره  بنجاح"
                            + UiUtils.getDoubleLineSeparator() + " هل تريد الإستعلام عن رقم الحوالة", () -> {

                        queryTransferNumber(info);
                    });
        } catch (JsonSyntaxException e) {
            DialogHelper.showMessage(getHostActivity(), "تم أرسال حوالة بنجاح"
                    , "تم أرسال حوالة بنجاح , قم بالذهاب الى تقارير الحوالات لمعرفة رقم الحوالة");
        }

    }

    @Override
    public String getEntityName() {
        // The endpoint name depends on the config flag: "RemittanceInBranch" when configure()
        // returns true, and "RemittanceIn" otherwise.
        if (Francy.getConfig().configure())
            return "RemittanceInBranch";
        else return "RemittanceIn";
    }

    @Override
    public void onViewCreated(View view) {
        ready = true;
        super.onViewCreated(view);
        // Must run before the setup helpers below, which use the fields it assigns.
        bindViews(view);
        InputFieldHelper.setupAmountInput(getHostActivity(), amountInput);
        SpinnerUtils.setupSpinner(getHostActivity(), currencySpinner, Defaults.CURRENCIES);
        setupPointField(view);


        // If the session's party data is missing, the exception is printed and the sender fields
        // stay empty for the user to fill in.
        try {
            senderInput.setText(session.Party.Name);
            senderMobileInput.setText(session.Party.PhoneNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The calculate button only shows the commission, and submitting fetches it again.
        findView(R.id.btnCalc).setOnClickListener(v -> calculateCommission());

    }

    /**
     * Always calls the "RemittanceIn" endpoint through apiClient.executeMethod, whatever getEntityName
     * returns.
     */
    public void queryTransferNumber(RemittanceInfo info) {
        ViewUtils.log("express(transfer)");

        try {
            // If info is null, the exception is caught by the outer handler and only logged,
            // before any progress indicator is shown.
            Object[] parameters = {info.ID, true};
            showProgress(false);
            apiClient.executeMethod("RemittanceIn", new MethodInfo("QueryExpressNumber", parameters), new ApiCallback() {
                @Override
                public void onError(String message) {
                    showAlert("لم يتمكن من الاستعلام عن رقم الحوالة , قم بالذهاب الى تقارير الحوالات لمعرفة رقم الحوالة");
                    hideProgress(false);
                }

                @Override
                public void onSuccess(String response) {
                    ViewUtils.log("onsuccess " + response);
                    hideProgress(false);
                    try {
                        // The raw response is shown as the transfer number. If the dialog fails,
                        // an alert with the same text is shown instead.
                        DialogHelper.showTransferNumber(getHostActivity(), " رقم الحوالة ", response,
                                info);

                    } catch (Exception e) {
                        showAlert("رقم الحوالة: " + response);

                    }

                }
            });
        } catch (Exception e) {
            ViewUtils.log("error " + e.getMessage());

            e.printStackTrace();
        }
    }


    private void bindViews(View view) {
        amountInput = view.findViewById(R.id.etAmount);
        senderInput = view.findViewById(R.id.tvSender);
        senderMobileInput = view.findViewById(R.id.tvSenderMobile);
        receiverInput = view.findViewById(R.id.tvReceiver);
        receiverMobileInput = view.findViewById(R.id.tvReceiverMobile);
        noteInput = view.findViewById(R.id.tvNote);
        purposeInput = view.findViewById(R.id.tvPurpose);
        // Found through the base-class helper with an explicit cast, unlike the other inputs.
        currencySpinner = (Spinner) findViewById(view, R.id.spnCurrency);
    }


    private void setupPointField(View view) {
        EditText pointInput = view.findViewById(R.id.etField);
        setTextById(R.id.tvFieldTitle, "الجهة");
        pointInput.setHint("أختر الجهة ");
        // The lookup loads ID, Number and Name from RemittancePoint. A selection replaces
        // destinationItem, and selecting nothing keeps the previous choice.
        InputFieldHelper.setupLookupField(
                getHostActivity(), pointInput,
                "Select ID,Number,Name  From RemittancePoint", new ItemCallback<Item>() {
                    @Override
                    public void onItemSelected(Item item) {
                        destinationItem = item;
                    }

                    @Override
                    public void onNothingSelected() {

                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_remittance_in;
    }


    @Override
    public boolean validateInput() {
        // Checks run in order: destination, then amount, then whether the receiver text equals the
        // sender text. That last check returns false without showing a toast.
        String errorMessage;
        if (destinationItem == null) {
            errorMessage = "الرجاء قم بأختيار جهة الحوالة";
        } else if (ViewUtils.isEmpty(amountInput)) {
            errorMessage = "الرجاء قم بأدخال مبلغ الحوالة";
        } else {
            return !ViewUtils.hasSameText(receiverInput, senderInput);
        }
        showToast(errorMessage);
        return false;
    }
}
