/*
 * Base payment form for bill and top-up services, where a subclass supplies the service key name.
 * It reads the service key from its arguments, binds the views, and lets the user pick a contact,
 * query the subscriber's bill or refresh the account balance. An inquiry builds a URL from the
 * local service id, the query prefix and the number, runs it through an HTTP task, and shows the
 * balance on the query button; for YM the line type is added. On submit it confirms with the
 * amount spelled out and warns when this number was the last one paid. It then sends the Topup
 * over the network, or passes its values to Notifier. prepaidLabel carries the last inquiry's line
 * type into the request, and every edit of the number resets it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;
import android.support.design.widget.FloatingActionButton;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valrodex.benateef.R;
import com.valrodex.coredroid.entities.ApiRequest;
import com.valrodex.payment.db.repositories.ServiceRepository;
import com.valrodex.payment.entities.InqueryResponse;
import com.valrodex.payment.entities.Topup;
import com.valrodex.payment.ui.activities.MainActivity;
import com.dd.processbutton.iml.ActionProcessButton;
import com.github.jorgecastilloprz.FABProgressCircle;
import com.codetroopers.betterpickers.numberpicker.NumberPickerDialogFragment;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public abstract class PaymentFragment extends BaseFormFragment<Topup> implements
        NumberPickerDialogFragment.NumberPickerDialogHandlerV2 {

    public EditText amountField, numberField;
    public TextView subBalanceView, lineTypeView, balanceView, contactNameView;
    /**
     * queryPrefix is set to "01" in onViewCreated and becomes the URL segment after Inquery/.
     * serviceKey comes from the key_name argument; it keys the last-paid preference and the YM,
     * Water, Elec and TelYemen checks.
     */
    public String queryPrefix, serviceKey;
    /**
     * The service name looked up from serviceKey; it titles every dialog and is passed to the
     * number validator.
     */
    public String serviceCode;
    public ActionProcessButton queryButton;
    public FABProgressCircle progressCircle;
    public FloatingActionButton fab;
    public LoadingDialog loadingDialog;
    /**
     * prepaidLabel starts as the prepaid text and is replaced by a YM inquiry's LineType.
     * lastNumber keeps the number of the last successful payment.
     */
    public String prepaidLabel = "دفع مسبق", lastNumber;

    @Override
    public void clearInputs() {
        // The fields are null until onViewCreated binds them, and the catch absorbs that case.
        try {
            amountField.setText("");
            numberField.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        // Runs after the base class's show handling, so Topup is registered as the entity type on
        // every show.
        setEntityClass(Topup.class);
    }

    /**
     * Submit pressed and the input valid: opens the payment confirmation.
     */
    @Override
    public void onSubmit() {
        confirmPayment();
    }

    /**
     * Empties the number, then clears the entry fields and result labels. onViewCreated calls this
     * last, so the form opens blank.
     */
    public final void resetForm() {
        numberField.setText("");
        try {
            ViewUtils.clear(numberField, amountField,
                    lineTypeView, subBalanceView, contactNameView);
            ViewUtils.clear(subBalanceView, lineTypeView, contactNameView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A service id of 0 means the code was not found in the local repository, so no request is
     * sent. With serviceId 5 and number 771234567 the URL is baseUrl +
     * "Inquery/01/5/771234567".
     */
    public void queryBill() {
        long serviceId = new ServiceRepository().getIdByKeyName(getServiceId(), false);
        if (serviceId == 0) {
            showMessage("هذه الخدمة لم يتم مزامنتها");
            return;
        }
        String filterUrl = AppConstants.baseUrl + "Inquery/" + queryPrefix
                + "/" + serviceId + "/"
                + getFieldText(numberField);
        runQuery(filterUrl);
    }

    public void refreshBalance() {

        // The spinner stays up until the callback runs. On success it plays its finish animation
        // and shows the new balance; on failure it just hides, and the old balance text remains.
        progressCircle.show();
        CacheSyncManager.fetchBalance(new BalanceCallback() {
            @Override
            public void onResult(boolean success, String balance) {
                if (success) {
                    progressCircle.beginFinalAnimation();
                    balanceView.setText(balance);
                } else {
                    progressCircle.hide();
                }
            }
        });
    }

    public final void confirmPayment() {
        // The message holds the number and contact name, then the amount in digits, then the
        // amount in words from NumberFormatter with the currency, then the confirm question. The
        // double line separator sits between each part.
        String msg = "سوف يتم تسديد الرقم: " + UiUtils.getDoubleLineSeparator()
                + getFieldText(
                numberField) + " - " + getTextSafely(contactNameView)
                + UiUtils.getDoubleLineSeparator()
                + " مبلغ : " + getFieldText(amountField)
                + UiUtils.getDoubleLineSeparator() + " المبلغ كتابة : "
                + NumberFormatter.toWords(getFieldText(amountField)) + " ريال يمني "
                + UiUtils.getDoubleLineSeparator()
                + "   هل انت متأكد من أجراء هذه العملية ";

        // confirmDialog may put a repeat-payment warning in front of this text before showing it.
        confirmDialog(msg);
    }

    public double getAmount() {
        // Parsed from the amount field on each call; buildRequest stores the result in
        // Topup.Amount.
        return parseAmount(amountField);
    }

    @Override
    public Topup buildRequest() {
        // The id is looked up fresh for each request, so it does not depend on an inquiry having
        // run first.
        long serviceId = new ServiceRepository().getIdByKeyName(getServiceId(), false);

        Topup t = new Topup();
        // The debit account comes from the logged-in session's party.
        t.DebitorAccountID = super.session.Party.AccountID;
        t.ServiceID = serviceId;
        t.Amount = getAmount();
        t.SubscriberNumber = getFieldText(numberField);
        // The line type of the number's last inquiry, the prepaid label when there was none.
        t.LineType = prepaidLabel;
        t.Channel = 2;
        return t;

    }

    @Override
    public String getServiceCode() {
        return this.serviceCode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the contact pick started from the choose-contact view; any other code
        // or a cancelled pick is ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {

            final String number = ContactPicker.getNumber(
                    getHostActivity(), data);
            // Setting the text fires the number watcher, which resets the query button and may
            // fill in the contact name.
            numberField.setText(number);
        }
    }

    /**
     * Only the full number is used; the other arguments are ignored.
     */
    @Override
    public void onDialogNumberSet(int reference, BigInteger number, double decimal,
                                boolean isNegative, BigDecimal fullNumber) {
        amountField.setText(String.valueOf(fullNumber));
    }

    public void showInquiry(InqueryResponse response) {

        try {

            // Only for YM, and only with a non-empty line type, is that type saved to prepaidLabel
            // and added after the balance. For example, balance 1500 and type T show as "1500 |
            // T".
            String balanceResponse = response.Balance;

            if (response.LineType != null && response.LineType.length() > 0
                    && serviceKey.equals("YM")) {
                prepaidLabel = response.LineType;
                balanceResponse = balanceResponse + " | " + response.LineType;

            }
            // Progress 100 puts the button in its finished state with the result as its label. The
            // click handler treats any nonzero progress as a shown result and resets it.
            queryButton.setProgress(100);
            queryButton.setText(balanceResponse);

        } catch (Exception e) {
            // Failures such as a null serviceKey are printed, and the button is left mid-progress
            // as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String message) {
        // Errors appear in a dialog titled with the service name.
        DialogHelper.showMessage(getHostActivity(),
                getServiceCode(), message);
    }

    @Override
    public void onSuccess(String response, String target) {
        // Stores the paid number under serviceKey, so isRepeatPayment warns the next time this
        // same number is paid.
        lastNumber = getFieldText(numberField);
        AppPreferences.getInstance(getHostActivity()).putString(serviceKey, lastNumber);

        DialogHelper.showMessage(getHostActivity(),
                getServiceCode(), "تم عملية التسديد بنجاح");
        AppPreferences.getInstance(getHostActivity()).putString(
                serviceKey, getFieldText(numberField));
        showMessage("تم عملية التسديد بنجاح");
        ViewUtils.clear(numberField, amountField,
                lineTypeView, subBalanceView, contactNameView);
        ViewUtils.clear(subBalanceView, lineTypeView, contactNameView);
        // Returns the query button to idle, then reloads the balance after the payment.
        queryButton.setProgress(0);
        refreshBalance();
    }

    @Override
    public String getEntityName() {
        return "Topup";
    }

    @Override
    public void showLoading() {
        // Controls stay disabled while the non-cancelable dialog is up; hideLoading reverses both
        // steps.
        setControlsEnabled(false);
        loadingDialog.show();
    }

    @Override
    public void onViewCreated(View view) {

        // The arguments are read before super.onViewCreated, so serviceKey and serviceCode are
        // already set when the base class runs.
        if (getArgs() != null) {
            serviceKey = getArgs().getString("key_name");
            getArgs().getString("title");
            // serviceCode is the name the local repository holds for serviceKey.
            serviceCode = (new ServiceRepository()).getNameByKeyName(
                    serviceKey);
        }
        super.onViewCreated(view);

        queryPrefix = "01";

        amountField = view.findViewById(R.id.etAmount);
        numberField = view.findViewById(R.id.etNumber);
        subBalanceView = view.findViewById(R.id.tvSubBal);
        lineTypeView = view.findViewById(R.id.tvLineType);
        balanceView = view.findViewById(R.id.tvBalance);
        contactNameView = view.findViewById(R.id.tvContactName);

        amountField.setHint("مبلغ التسديد");
        Button submitButton = (Button) findView(R.id.btnSubmit);

        submitButton.setText("تسديد");

        try {
            numberField.setFocusable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set fetched balance:
        balanceView.setText(SessionManager.getBalance());

        // Initiate progress view
        loadingDialog = new LoadingDialog(getHostActivity());
        // Non-cancelable, so only hideLoading closes it while a request runs.
        loadingDialog.setCancelable(false);

        progressCircle = view
                .findViewById(R.id.fabProgressCircle);
        ProgressBar pbBal = view.findViewById(R.id.pbBal);

        fab = view.findViewById(R.id.fab);
        fab.setOnClickListener(v -> refreshBalance());

        queryButton = view.findViewById(R.id.btnQuery);
        queryButton.setOnClickListener(v -> {

            if (queryButton.getProgress() != 0) { // Showing a result: reset the button
                queryButton.setProgress(0);
            } else {
                // Progress 0 means the button is idle, so an inquiry starts for the current
                // number.
                hideKeyboard();
                queryBill();
            }
        });

        InputFieldHelper.setupAmountInput(getHostActivity(),
                amountField);

        // If wiring the picker throws, for example when the view is absent, it is silently skipped
        // and the form works without it.
        try {

            View chooseContactView = findChild(
                    view, R.id.ivChooseContact);

            chooseContactView.setOnClickListener(v -> {
                ((MainActivity) getHostActivity())
                        .pickingContact = true;
                Intent intent = new Intent(Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI);

                // Show user only contacts w/ phone numbers
                intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                // Request code 1 matches the check in onActivityResult.
                startForResult(intent, 1);
            });
        } catch (Exception e) {
        }

        // Look up the contact name once the number is valid:
        numberField.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2,
                                          int arg3) {
            }

            // Every edit returns the query button to idle and the line type to prepaid, so no result
            // from an older number stays. The contact name lookup is skipped for Water, Elec and TelYemen.
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2,
                                      int arg3) {

                try {

                    queryButton.setProgress(0);
                    prepaidLabel = "دفع مسبق";

                    if (serviceKey.equals("Water")
                            || serviceKey.equals("Elec")
                            || serviceKey
                            .equals("TelYemen")) {
                    } else {
                        final String number = cs.toString();
                        // isValidNumber stops partial numbers from being looked up. Once the
                        // number is valid, the keyboard is hidden and the contact name filled in.
                        if (FormValidator.isValidNumber(getHostActivity(),
                                number, serviceKey)) {
                            hideKeyboard();
                            ContactPicker.showContactName(
                                    getHostActivity(), number, contactNameView);
                        }

                    }
                } catch (Exception e) {
                }

            }
        });

        // resetForm calls setText on the number after the watcher is attached, so the watcher also
        // resets the query button and prepaidLabel.
        resetForm();
    }

    /**
     * Subclasses return the key name; both inquiry and payment use it to find the local service
     * id.
     */
    public abstract String getServiceId();

    @Override
    public void hideLoading() {
        setControlsEnabled(true);
        loadingDialog.hide();
    }

    public void runQuery(String filterUrl) {

        // Nothing is sent when offline or when the number fails validation; the offline case shows
        // its own message.
        if (checkConnection()) {

            // The button stays disabled at progress 50 until a callback enables it again, so
            // inquiries cannot overlap.
            queryButton.setEnabled(false);
            queryButton.setProgress(50);

            ViewUtils.log(filterUrl);
            HttpTask api = new ApiRequestTask();
            ApiRequest request = new ApiRequest();

            request.setTag("SubQuery");
            request.setRequestMethod(0);
            request.setUrl(filterUrl);

            api.execute(request, new ApiCallback() {

                @Override
                public void onSuccess(String response) {

                    queryButton.setEnabled(true);
                    hideKeyboard();

                    // Parsed with the shared Gson instance into an InqueryResponse; its Success
                    // flag picks the branch.
                    InqueryResponse res = GsonProvider.get().fromJson(response,
                            InqueryResponse.class);

                    if (res.Success) {
                        showInquiry(res);
                    } else {

                        // Progress -1 marks the button as failed. The next click sees nonzero
                        // progress and resets it to idle instead of querying.
                        queryButton.setProgress(-1);
                        showMessage(res.Message);
                    }

                }

                @Override
                public void onError(String message) {
                    queryButton.setEnabled(true);
                    queryButton.setProgress(-1);
                    hideKeyboard();
                    showMessage(message);

                }
            });
        }
    }

    public void confirmDialog(String message) {

        // When the number equals the last paid one, a warning and a repeat question go in front of
        // the message.
        String msg = isRepeatPayment() ? "تم تسديد هذا الرقم من سابق "
                + UiUtils.getDoubleLineSeparator() + "هل تريد تكرار العملية"
                + UiUtils.getDoubleLineSeparator() + message : message;
        // The positive choice submits over the network, and the negative one passes the values to
        // Notifier through submitTopup(true).
        DialogHelper.showConfirmDialog(getHostActivity(),
                getServiceCode(), msg, "سداد عبر النت", "سداد عبر SMS",
                new ChoiceCallback() {

                    @Override
                    public void onPositive() {
                        submitTopup(false);
                    }

                    @Override
                    public void onNegative() {
                        submitTopup(true);
                    }

                });
    }

    public void submitTopup(boolean bySms) {
        if (bySms) {
            // Builds the same Topup as the network path, then narrows its fields into a long
            // array.
            Topup topup = buildRequest();
            int serviceID = (int) topup.ServiceID;
            // Integer.valueOf accepts only values up to 2147483647 and throws
            // NumberFormatException on anything else. A nine-digit number such as 771234567 fits.
            int number = Integer.valueOf(topup.SubscriberNumber);
            // The cast drops any fraction, so an amount of 1500.75 is sent as 1500.
            int amount = (int) topup.Amount;
            long partyId = super.session.User.ID;
            int factionId = (int) topup.FactionID;
            int paymentType = 1;

            try {
                // paymentType stays 1 for the prepaid label and becomes 2 for any other line type
                // from an inquiry.
                if (topup.LineType != null && !topup.LineType.equals("دفع مسبق"))
                    paymentType = 2;
            } catch (Exception e) {
                e.printStackTrace();
            }
            long networkId = 0;
            try {
                networkId = topup.NetworkID;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The values go out in this order: user id (not the debit account from buildRequest),
            // the constant 2, service id, number, amount, faction id, payment type, network id.
            long[] values = new long[]{partyId, 2, serviceID,
                    number, amount, factionId,
                    paymentType, networkId};

            Notifier.send(getHostActivity(),
                    getServiceCode(), "", values);
        } else {
            // The network path hands 0 to the base form's submit.
            submitRequest(0);

        }

    }

    /**
     * The subscriber number, then the amount, which the confirmation spells in words.
     */
    @Override
    public boolean validateInput() {

        if (!FormValidator.validateNumber(getHostActivity(), numberField,
                serviceCode)) {
            return false;
        }
        return FormValidator.validateAmount(getHostActivity(), amountField);
    }

    /**
     * Only the last paid number per serviceKey is stored, and only that same number matches.
     */
    public boolean isRepeatPayment() {
        // Defaults to an empty string, so with no stored number it matches only an empty number
        // field.
        String paidNumber = AppPreferences.getInstance(getHostActivity()).getString(
                serviceKey, "");

        String currentSno = getFieldText(numberField);

        ViewUtils.log("lastPaid num:" + paidNumber);
        ViewUtils.log("currentSno num:" + currentSno);

        return paidNumber.equals(currentSno);

    }

    public boolean checkConnection() {

        // Connectivity is checked first, so offline users get that message before the number is
        // validated.
        if (!NetworkUtils.isConnected(getHostActivity())) {
            showMessage("لا يوجد اتصال بالانترنت");
            return false;
        } else if (!FormValidator.validateNumber(getHostActivity(), numberField,
                serviceCode)) {
            return false;
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void showTutorial() {
        super.showTutorial();
        try {
            List<TutorialStepFactory> steps = new ArrayList<>();

            // Steps run in order: balance button, number, amount when its field is visible, then
            // submit.
            steps.add(TutorialStepFactory
                    .create(
                            super.rootView.findViewById(R.id.fab),
                            "تحديث الرصيد",
                            "قم بالظغط هنا لتحديث رصيدك الحالي"));
            steps.add(TutorialStepFactory
                    .create(
                            numberField, "رقم المشترك",
                            "قم بأدخال رقم المشترك هنا"));

            if (amountField.getVisibility() == View.VISIBLE) {
                steps.add(TutorialStepFactory
                        .create(
                                findView(R.id.layoutAmount), "المبلغ",
                                "قم بأدخال المبلغ هنا"));
            }

            steps.add(TutorialStepFactory
                    .create(
                            super.rootView.findViewById(R.id.btnSubmit), "التسديد",
                            "قم بالضغط هنا لأتمام عملية التسديد"));

            // TutorialStepFactory steps are shown under the TopupFragment key for every subclass.
            TutorialHelper.show(getHostActivity(),
                    "TopupFragment", steps);

        } catch (Exception e) {

            e.printStackTrace();
        }
        // The first-time flag is written false even when building or showing the steps threw.
        AppPreferences.getInstance(getHostActivity()).putBoolean(
                "TopupFragment" + "FirstTime", false);
    }

}
