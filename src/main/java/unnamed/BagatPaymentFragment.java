/*
 * Form screen for activating a bundle offer on a subscriber number; subclasses name the service
 * through getServiceKey. initViews binds the views, resolves the service id, fills the offer
 * spinner for the chosen line type, and wires the query, contact-pick and balance-refresh actions.
 * A query sends a GET inquiry and shows the returned balance on the query button. Submission runs
 * onSubmit, confirmSubscription, confirmPayment, then submitRequest or the offline path in
 * onConfirm. A successful response stores the number under serviceName, so isRecentlyPaid can warn
 * about a repeat.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.valrodex.benateef.R;
import com.valrodex.coredroid.entities.ApiRequest;
import com.valrodex.payment.application.Francy;
import com.valrodex.payment.db.repositories.OfferRepository;
import com.valrodex.payment.db.repositories.ServiceRepository;
import com.valrodex.payment.entities.BagatPayment;
import com.valrodex.payment.entities.InqueryResponse;
import com.dd.processbutton.iml.ActionProcessButton;
import com.github.jorgecastilloprz.FABProgressCircle;

import java.util.Date;
import java.util.List;

public abstract class BagatPaymentFragment extends BaseFormFragment<BagatPayment> {

    /**
     * Request code that the contact icon passes to startActivityForResult and that
     * onActivityResult checks.
     */
    private static final int RESULT_PICK_CONTACT = 1;

    public ActionProcessButton queryButton;
    public EditText numberInput;
    public Spinner offersSpinner;
    public TextView balanceView;
    public FABProgressCircle progressCircle;
    public TextView contactNameView;
    /**
     * Looked up from the service_name argument and passed to FormValidator as the rule for
     * checking the number.
     */
    public String serviceCode;

    public String typeCode;
    /**
     * Set only by a successful inquiry that returns a non-blank line type; buildPayment copies it
     * into the payment.
     */
    public String lineType;
    public OfferRepository offerRepository;
    /**
     * Tracks the checked line-type radio, whose text becomes the line-type filter for the offer
     * list.
     */
    public RadioButton selectedRadio;
    public RadioGroup radioGroup;
    /**
     * Resolved from getServiceKey in initViews; it stays 0 when there are no arguments, and
     * validateInput rejects 0 as unsynced data.
     */
    public long serviceId;
    /**
     * Key under which AppPreferences keeps the last successfully paid number.
     */
    public String serviceName;

    public BagatPaymentFragment() {
    }

    /**
     * Name that initViews passes to ServiceRepository.getIdByName to set serviceId.
     */
    public abstract String getServiceKey();


    @Override
    public void onBeforePause() {
        try {
            super.onBeforePause();
            // Puts the spinner back on its first entry, which validateInput treats as no offer
            // chosen; the try keeps a missing view from breaking the pause.
            offersSpinner.setSelection(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPostCreate() {
        super.onPostCreate();
        // Registers BagatPayment as the form's entity type after the base setup has run.
        setEntityClass(BagatPayment.class);
    }

    @Override
    public void onSubmit() {
        // Submitting only opens the confirmation dialog; the request itself is sent from the
        // dialog callbacks.
        confirmSubscription();
    }

    public void query() {
        // The inquiry uses the id stored under key YM; 0 means the service data has not been
        // synced, so only a message is shown.
        long service_id = new ServiceRepository().getIdByKeyName("YM", true);
        if (service_id == 0) {
            showMessage("هذه الخدمة لم يتم مزامنتها, الرجاء قم بمزامنة البيانات");
            return;
        }

        // canQuery returns false when offline or when FormValidator rejects the number, and then
        // nothing is sent.
        if (!canQuery()) return;
        // Disabling the button and setting progress 50 stop a second request from starting while
        // this one runs; both callbacks enable it again.
        queryButton.setEnabled(false);
        queryButton.setProgress(50);


        HttpTask apiClient = new ApiRequestTask();

        ApiRequest request = new ApiRequest();

        request.setTag("SubQuery");
        request.setRequestMethod(0);

        String number = numberInput.getText().toString();
        // With service id 7 and number 771234567, the URL is baseUrl followed by
        // "Inquery/01/7/771234567".
        request.setUrl(AppConstants.baseUrl + "Inquery/01/" + service_id + "/" + number);

        apiClient.execute(request, new ApiCallback() {
            @Override
            public void onError(String error) {
                queryButton.setEnabled(true);
                // Progress -1 leaves the button in its error state, so the next click resets it to
                // 0 instead of querying again.
                queryButton.setProgress(-1);
                hideKeyboard();
                showMessage(error);

            }

            @Override
            public void onSuccess(String response) {
                queryButton.setEnabled(true);
                hideKeyboard();
                // The JSON body is parsed into InqueryResponse, and its Success flag decides
                // between showing the balance and showing the server's Message.
                InqueryResponse inqueryResponse = GsonProvider.getGson().fromJson(response, InqueryResponse.class);
                if (inqueryResponse.Success) {
                    showInquiry(inqueryResponse);
                } else {
                    queryButton.setProgress(-1);
                    showMessage(inqueryResponse.Message);
                }
            }

        });

    }

    public void refreshBalance() {
        // The circle shows while the fetch runs; on success it plays its final animation and the
        // new text replaces the old one, on failure it hides and the old balance stays.
        progressCircle.show();
        CacheSyncManager.fetchBalance(new BalanceCallback() {
            @Override
            public void onResult(boolean success, String txt) {
                if (success) {
                    progressCircle.beginFinalAnimation();
                    balanceView.setText(txt);
                } else {
                    progressCircle.hide();
                }
            }
        });
    }

    public void confirmSubscription() {
        // The message lists the chosen offer name and the number, each separated by a double line
        // separator, and ends by asking for confirmation.
        String message = " سوف يتم تفعيل الباقة: "
                + UiUtils.getDoubleLineSeparator()
                + getSpinnerText(offersSpinner)
                + UiUtils.getDoubleLineSeparator()
                + "لرقم: " + getTextOrEmpty(numberInput)
                + UiUtils.getDoubleLineSeparator()
                + "   هل انت متأكد من أجراء هذه العملية ";
        // confirmPayment may put a repeat warning in front before showing the dialog.
        confirmPayment(message);
    }

    public BagatPayment buildPayment() {
        String code = null;
        // code stays null when nothing is selected or the lookup throws, and the payment is still
        // built with a null OfferCode.
        try {
            code = offerRepository
                    .getCodeByName(offersSpinner.getSelectedItem()
                            .toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        BagatPayment payment = new BagatPayment();
        // Reads the account from the base class session, so a session with a Party must exist by
        // the time of submission.
        payment.AccountID = super.session.Party.AccountID;
        payment.ServiceID = serviceId;
        payment.Date = new Date();
        payment.HasLoan = false;
        // Amount, HasLoan and IncludePay take the same fixed values for every bundle payment built
        // here.
        payment.Amount = 0.0;
        payment.OfferCode = code;
        payment.OfferName = getSpinnerText(offersSpinner);
        payment.LineType = lineType;
        payment.SimType = "";
        payment.IncludePay = false;
        payment.SubscriberNumber = getTextOrEmpty(numberInput);
        payment.Channel = "Mobile";
        return payment;
    }


    @Override
    public Object buildRequest() {
        return buildPayment();
    }

    @Override
    public String getEntityName() {
        return "BagatPayment";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick for RESULT_PICK_CONTACT is handled; the number is trimmed into
        // the input and the contact's name is shown beside it.
        if (requestCode == RESULT_PICK_CONTACT && resultCode == Activity.RESULT_OK) {

            String phone = ContactPicker.getNumber(getContext(), data);
            numberInput.setText(phone.trim());
            ContactPicker.showContactName(getContext(), phone, contactNameView);
        }
    }

    public void showInquiry(InqueryResponse inqueryResponse) {
        try {
            String balance = inqueryResponse.Balance;
            // A non-blank line type is stored for buildPayment and appended to the balance: with
            // Balance 1200 and LineType prepaid the button reads 1200 | prepaid.
            if (!ViewUtils.isBlank(inqueryResponse.LineType)) {
                lineType = inqueryResponse.LineType;
                balance += " | " + lineType;
            }
            // Progress 100 marks the query as done, so the next click resets the button rather
            // than querying.
            queryButton.setProgress(100);
            queryButton.setText(balance);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String response, String target) {
        DialogHelper.showMessage(getContext(),
                getServiceTitle(),
                "تم العملية بنجاح");

        // The number is saved only after success, and each success overwrites the number saved
        // before it; isRecentlyPaid compares against this value.
        AppPreferences.getInstance(getContext()).putString(serviceName, getTextOrEmpty(numberInput));
        showMessage("تم العملية بنجاح");

    }

    public final void populateOffers(List<String> list) {
        // The hint text goes to setupSpinner together with the list; validateInput rejects
        // position 0 as no offer chosen.
        ViewUtils.setupSpinner(getContext(), offersSpinner, list, "أختر الباقة");
    }


    @Override
    public void initViews(View view) {
        super.initViews(view);

        // Without arguments, serviceName, serviceCode and serviceId keep their defaults, and
        // serviceId 0 later fails validateInput.
        if (getArguments() != null) {
            getArguments().getString("title");
            serviceName = getArguments().getString("service_name");
            serviceCode = new ServiceRepository().getNameByKeyName(serviceName);
            serviceId = new ServiceRepository().getIdByName(getServiceKey());
        }
        new LoadingDialog(getContext());
        typeCode = "11";


        try {
            CollapsingToolbarLayout collapsingToolbarLayout = view.findViewById(R.id.toolbar_header);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The shared submit button is relabelled for activating a bundle.
        Button submitButton = (Button) findViewById(view, R.id.btnSubmit);
        submitButton.setText("تفعيل الباقة");


        try {

            contactNameView = view.findViewById(R.id.tvContactName);
            TextView balanceView = view.findViewById(R.id.tvSubBal);
            TextView lineTypeView = view.findViewById(R.id.tvLineType);

            selectedRadio = view.findViewById(R.id.rbPrepaid);
            numberInput = view.findViewById(R.id.etNumber);
            numberInput.setText("");
            offersSpinner = view.findViewById(R.id.spnOffers);
            initBalanceViews(view);
            offerRepository = new OfferRepository();
            // The first offer list uses a fixed line-type label before any radio change; later
            // lists use the checked radio's text.
            populateOffers(offerRepository.getNamesByServiceIdAndLineType(serviceId, "دفع مسبق"));
            radioGroup = view.findViewById(R.id.radioGroup);
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                selectedRadio = group.findViewById(checkedId);
                // checkedId is -1 when the group's check is cleared, and in that case the offer
                // list is left as it is.
                if (null != selectedRadio && checkedId > -1) {
                    populateOffers(offerRepository.getNamesByServiceIdAndLineType(serviceId, selectedRadio.getText().toString()));

                }
            });

            queryButton = view.findViewById(R.id.btnQuery);
            queryButton.setOnClickListener(v -> {
                // A non-zero progress means a result or an error is showing, so a click first
                // resets the button to 0; only a click at 0 starts a new query.
                if (queryButton.getProgress() != 0) {
                    queryButton.setProgress(0);
                } else {
                    hideKeyboard();
                    query();
                }
            });
            findViewById(view, R.id.ivChooseContact).setOnClickListener(view1 -> {
                // Opens the contacts picker limited to phone entries; the choice comes back in
                // onActivityResult under RESULT_PICK_CONTACT.
                Intent contactPickerIntent =
                        new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                contactPickerIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                startActivityForResult(contactPickerIntent, RESULT_PICK_CONTACT);

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the session's stored balance at once and wires the floating button to refreshBalance,
     * which fetches a fresh value.
     */
    public final void initBalanceViews(View root) {
        try {
            this.balanceView = root.findViewById(R.id.tvBalance);
            String balance = SessionManager.getBalance();
            balanceView.setText(balance);


            this.progressCircle = root.findViewById(R.id.fabProgressCircle);
            ProgressBar progressCircle = root.findViewById(R.id.pbBal);


            root.findViewById(R.id.fab).setOnClickListener(v -> refreshBalance());


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void confirmPayment(String message) {
        // The number of the stored recent entry gets a repeat-payment warning in front of the
        // message.
        if (isRecentlyPaid()) {
            message = "تم تسديد هذا الرقم من سابق "
                    + UiUtils.getDoubleLineSeparator()
                    + "هل تريد تكرار العملية"
                    + UiUtils.getDoubleLineSeparator()
                    + message;
        }
        // When there is no network and the config flag is on, the dialog offers two choices:
        // positive sends the payment offline and negative tries the normal request. Otherwise
        // confirming simply submits.
        if (!isNetworkAvailable() && Francy.getConfig().isEnabled()) {
            message += UiUtils.getDoubleLineSeparator();

            DialogHelper.showConfirmDialog(getContext(), getServiceTitle(), message, new ChoiceCallback() {
                @Override
                public void onPositive() {
                    onConfirm(true);
                }

                @Override
                public void onNegative() {
                    onConfirm(false);
                }
            });
        } else {
            DialogHelper.showConfirmDialog(getContext(), getServiceTitle(), message, () -> submitRequest(0));
        }
    }

    public void onConfirm(boolean offline) {
        // The offline path packs the user id, a fixed 3, the service id, the number, the amount
        // and the offer id into a long array in that order for Notifier.
        if (offline) {
            BagatPayment payment = buildPayment();
            int id = (int) payment.ServiceID;
            int number = Integer.valueOf(payment.SubscriberNumber);
            int amount = (int) payment.Amount;
            long offerId = offerRepository.getIdByName(offersSpinner.getSelectedItem().toString());
            long accountId = super.session.User.ID;
            Notifier.send(getContext(), getServiceTitle(), "", new long[]{accountId, 3L, id, number, amount, offerId});
        } else
            submitRequest(0);
    }

    @Override
    public boolean validateInput() {
        String reason;
        // Checks run in order: service synced, offers loaded and selected, a real offer rather
        // than position 0, then the number. The first failure shows its message and returns false;
        // if all pass, the result is the number check's result.
        if (serviceId == 0)
            reason = "الرجاء قم بمزامنة البيانات, ثم المحاولة مره  أخرى";
        else {
            if (offersSpinner == null || offersSpinner.getSelectedItem() == null ||
                    offersSpinner.getCount() == 0)
                reason = "الرجاء قم بأختيار الباقة, او قم بمزامنة البيانات ثم المحاولة لاحقاَ";
            else {
                if (offersSpinner.getSelectedItemPosition() == 0)
                    reason = "الرجاء قم بأختيار الباقةَ";
                else
                    return FormValidator.validateNumber(getContext(), numberInput, serviceCode);
            }
        }
        showMessage(reason);

        return false;
    }

    /**
     * Only the stored number itself matches. Any exception counts as not paid.
     */
    public boolean isRecentlyPaid() {
        try {
            String recentPays = AppPreferences.getInstance(getContext()).getString(serviceName, "");
            String number = getTextOrEmpty(numberInput);
            return recentPays.equals(number);
        } catch (Exception e) {
            return false;
        }
    }

    public boolean canQuery() {
        // Without a connection this returns false and shows no message.
        if (!NetworkUtils.isConnected(getContext())) {
            return false;
        }

        return FormValidator.validateNumber(getContext(), numberInput, serviceCode);
    }

}
