/*
 * Form screen for a company money-transfer request, either sending or withdrawing. The direction
 * comes from the IsSending argument, which onViewCreated reads before it looks up the matching
 * service id, binds views, fills the currency and exchanger spinners and prefills the party's own
 * name and phone. On submit, a confirmation dialog repeats the amount in figures and words. Its
 * online button calls the inherited submitRequest(0); its SMS button packs the order built by
 * buildRequest into a number array for Notifier. For sending, a calculate button fetches the
 * commission remotely and stores it so the next built order carries it. onSuccess resets that
 * commission and clears the form.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.valrodex.benateef.R;
import com.valrodex.coredroid.appclient.dto.MethodInfo;
import com.valrodex.payment.db.repositories.ExchangerRepository;
import com.valrodex.payment.db.repositories.ServiceRepository;
import com.valrodex.payment.entities.CardInfo;
import com.valrodex.payment.entities.Commission;
import com.valrodex.payment.entities.TransferOrder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class TransferOrderFragment extends BaseFormFragment<TransferOrder> {

    /**
     * Together with isSending, decides in bindPartyInfo whether the calculate button is wired up
     * or the commission row is hidden.
     */
    public boolean commissionEnabled = true;
    /**
     * Controls whether the card-type layout is shown and whether loadExchangers filters exchangers
     * by their external flag.
     */
    public boolean isSpecialUser = SessionStore.getAppName() == "demoagent";
    /**
     * Read once when the fragment is constructed. When false, a withdrawal hides the beneficiary
     * info card.
     */
    public boolean receiverInfoEnabled = SessionStore.getSetting().TransOutReceiverInfo;
    public ServiceRepository serviceRepository;
    public EditText amountField;
    public EditText transferNumberField;
    public EditText senderNameField;
    public EditText senderMobileField;
    public EditText receiverNameField;
    public EditText receiverMobileField;
    public EditText noteField;
    /**
     * True for sending, false for withdrawing. onViewCreated overwrites it from the arguments, and
     * most methods below branch on it.
     */
    public boolean isSending = false;
    public Spinner currencySpinner;
    public Spinner exchangerSpinner;
    public ExchangerRepository exchangerRepository;
    /**
     * Last commission amount fetched by calculateCommission. It is copied into each built order
     * and reset to 0 after a successful submit.
     */
    public double commission = 0;

    /**
     * Set only in onViewCreated when arguments exist. Otherwise it stays 0, and that 0 is sent in
     * commission queries and orders.
     */
    public long serviceId;

    public TransferOrderFragment() {
    }

    /**
     * Stores the direction in the IsSending argument, which onViewCreated reads back into
     * isSending.
     */
    public static TransferOrderFragment newInstance(boolean isSending) {
        TransferOrderFragment fragment = new TransferOrderFragment();
        Bundle args = new Bundle();
        args.putBoolean("IsSending", isSending);
        fragment.isSending = true;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSubmit() {
        String transferNumber = "";
        double amount = parseAmount(amountField);
        String currency = this.getSelectedText(currencySpinner);
        String amountInWords = NumberFormatter.toWords(getText(amountField));
        String amountString = " بمبلغ " + amount + " " + currency + UiUtils.getDoubleLineSeparator() + " المبلغ كتابة : "
                + amountInWords + " " + currency;
        // Only a withdrawal refers to an existing transfer number, so the number appears in the
        // confirmation only for a withdrawal.
        if (!isSending)
            transferNumber = " برقم حوالة " + getText(transferNumberField) + UiUtils.getDoubleLineSeparator();
        String confirmMessage = " سوف يتم " + getTitle() + UiUtils.getDoubleLineSeparator()
                + transferNumber
                + amountString
                + UiUtils.getDoubleLineSeparator()
                + "هل انت متأكد";

        // The first button submits online through submitRequest(0). The second sends the same
        // order data by SMS instead.
        DialogHelper.showConfirmDialog(getActivity(), getTitle(), confirmMessage, "التنفيذ عبر النت", "التنفيذ عبر SMS", new ChoiceCallback() {
            @Override
            public void onPositive() {

                submitRequest(0);

            }

            @Override
            public void onNegative() {
                shareTransferBySms();
            }
        });
    }

    /**
     * Returns silently if the amount fails validation. On a result, it keeps the amount for the
     * next buildRequest and shows the amount and currency name in the form.
     */
    public void calculateCommission() {
        if (!FormValidator.validateAmount(getActivity(), this.amountField)) return;

        fetchCommission(new CommissionCallback() {
            @Override
            public void onCommission(Commission commission) {
                TransferOrderFragment.this.commission = commission.Amount;
                setTextById(R.id.etCommission, String.valueOf(commission.Amount));
                setTextById(R.id.etCurrencyName, commission.CurrencyName);
            }
        });

    }

    /**
     * Called after a successful submit. It empties every text field and also passes both spinners
     * to ViewUtils.clear.
     */
    public final void clearFields() {
        ViewUtils.clear(amountField, noteField, receiverNameField, receiverMobileField, senderNameField,
                senderMobileField, transferNumberField);
        ViewUtils.clear(currencySpinner, exchangerSpinner);
    }

    /**
     * Encodes the order as eight longs in a fixed order: user id, the constant 4, service,
     * exchanger, whole amount, currency, transfer number, and 1 or 0 from isIncoming. The parties'
     * names and phones go separately in the info string.
     */
    public void shareTransferBySms() {
        TransferOrder order = buildRequest();

        int serviceId = (int) order.ServiceID;
        long exchangerId = order.ExchangerID;
        // The order's amount (1 for an empty optional one), without its decimal part.
        int amount = (int) Double.parseDouble(order.Amount);
        long currencyId = order.CurrencyID;
        long userId = this.session.User.ID;
        long transferNumber = order.TransferNumber;
        int sending = order.isIncoming() ? 1 : 0;
        // Joined with '#' in the order sender name, receiver name, receiver mobile, sender mobile.
        // This differs from the field order used elsewhere.
        String info = order.SenderName + "#" + order.ReceiverName + "#" + order.ReceiverMobile + "#" + order.SenderMobile;

        Notifier.send(this.getActivity(), this.getTitle(), info, new long[]{userId, 4, serviceId,
                exchangerId, amount, currencyId, transferNumber, sending});
    }

    public void hideTransferNumber() {
        transferNumberField.setVisibility(View.GONE);
    }

    /**
     * Adds each captured card image as a JPEG upload under the keys receiver and sender, skipping
     * any side that is still null. buildRequest calls it when the receiver-card setting is on.
     */
    public void addCardImages() {
        if (receiverImage != null)
            attachments.put("receiver", new FileUpload("reciever.jpg", receiverImage, "image/jpeg"));

        if (senderImage != null)
            attachments.put("sender", new FileUpload("sender.jpg", senderImage, "image/jpeg"));

    }

    /**
     * Both images come from the single selected card. The confirmation message is posted with
     * runOnUiThread, so it is shown on the UI thread wherever the selection is delivered from.
     */
    public final void showCardDialog() {
        CardSelectListener listener = new CardSelectListener() {
            @Override
            public void onCardSelected(CardInfo card) {
                receiverImage = card.getImage();
                senderImage = card.getImage2();
                getActivity().runOnUiThread(() -> showMessage("تم أضافة بيانات البطاقة"));
            }
        };
        PickerDialogFragment fragment = PickerDialogs.create(listener);
        // PickerDialogs.create may return null, in which case no dialog is shown.
        if (fragment != null)
            fragment.show(getActivity().getSupportFragmentManager(), "filterDialogFragment");
    }

    /**
     * Raw image bytes from the selected card. They are null until a card is picked and are read by
     * addCardImages.
     */
    public byte[] receiverImage, senderImage;

    /**
     * Must run after bindViews because it writes into the bound fields. Any exception while
     * filling is printed and skipped (for example, a session without a party), so the commission
     * row setup below still runs.
     */
    public void bindPartyInfo() {
        // fill the party's own name and phone into the sender or receiver fields
        try {
            if (isSending) {
                hideTransferNumber();
                senderNameField.setText(super.session.Party.Name);
                senderMobileField.setText(super.session.Party.PhoneNumber);
            } else {
                receiverNameField.setText(super.session.Party.Name);
                receiverMobileField.setText(super.session.Party.PhoneNumber);

                if(!receiverInfoEnabled) ViewUtils.hide(findView(R.id.cardBenefiacaryInfo));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Only a send with commission enabled gets a working calculate button. Every other case
        // hides the commission row.
        if (isSending && commissionEnabled) {
            View btnCalculate = findView(R.id.btnCalc);
            btnCalculate.setOnClickListener(view -> calculateCommission());
        } else
            ViewUtils.hide(findView(R.id.rowCommissionFields));
    }

    /**
     * Calls the remote PaymentCommission service's GetCommissions method with the parameters in
     * order: service id, account id, amount, currency code. Progress is shown before the call and
     * hidden on both outcomes. On success, Gson parses the JSON into a Commission and passes it to
     * the callback. On error, the message is shown and the callback is never called.
     */
    public final void fetchCommission(CommissionCallback commissionCallback) {
        long accountId = super.session.Party.AccountID;

        double amount = parseAmount(amountField);
        long currencyId = CurrencyCodes.currencyNameToCode(getSelectedText(currencySpinner));
        String methodName = "GetCommissions";

        Object[] methodParams = new Object[]{serviceId, accountId, amount, currencyId};
        showProgress(false);

        apiClient.executeMethod("PaymentCommission", new MethodInfo(methodName, methodParams), new ApiCallback() {
            @Override
            public void onError(String error) {
                showError(error);
                hideProgress(false);
            }

            @Override
            public void onSuccess(String response) {
                hideProgress(false);
                Commission commission = GsonProvider.getGson().fromJson(response, new TypeToken<Commission>() {
                }.getType());
                ViewUtils.log("GetCommission " + TransferOrderFragment.this.commission);
                commissionCallback.onCommission(commission);
            }
        });


    }

    @Override
    public TransferOrder buildRequest() {
        TransferOrder order;
        long exchangerId = exchangerRepository.getIdByName(exchangerSpinner.getSelectedItem().toString());
        long currencyId = CurrencyCodes.currencyNameToCode(currencySpinner.getSelectedItem().toString());
        order = new TransferOrder();
        order.AccountID = super.session.Party.AccountID;
        order.ServiceID = serviceId;
        order.ExchangerID = exchangerId;
        order.IsIncoming = isSending;
        double amount = parseAmount(amountField);
        // The ternary promotes 1 to double. With the optional-amount setting on, a parsed amount
        // of 0 becomes "1.0"; otherwise an amount of 250.5 gives "250.5".
        order.Amount = String.valueOf(SessionStore.getSetting().TransOutAmoutOptional && amount == 0 ? 1 : amount);
        order.CurrencyID = currencyId;
        order.Commission = commission;
        order.Note = getText(noteField);


        // An exception here skips the rest of this block, leaving the later name and mobile fields
        // unset, but the order is still built.
        try {
            order.SenderName = getText(senderNameField);
            order.SenderMobile = getText(senderMobileField);

            order.ReceiverName = getText(receiverNameField);
            order.ReceiverMobile = getText(receiverMobileField);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        order.Channel = "Mobile";

        try {
            // If parsing fails (for example, an empty field on a send), the order keeps whatever
            // TransferNumber it already had.
            order.TransferNumber = parseLong(transferNumberField);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Attaching card images is a side effect of building, so every build puts them again under
        // the same keys.
        if (SessionStore.getSetting().TransOutReceiverCard)
            addCardImages();

        return order;
    }

    @Override
    public String getEntityName() {
        return "TransferOrder";
    }

    @Override
    public String getTitle() {
        return isSending ? "طلب أرسال حوالة شركات" : "طلب سحب حوالة شركات";
    }

    @Override
    public void onSuccess(String response, String target) {
        commission = 0;

        String title = this.getTitle();
        String dialogMessage = "تم ارسال الطلب بنجاح";

        DialogHelper.showMessage(getActivity(), title, dialogMessage);
        clearFields();
    }

    @Override
    public void onViewCreated(View view) {
        serviceRepository = new ServiceRepository();
        if (getArguments() != null) {
            isSending = getArguments().getBoolean("IsSending");

            // Without arguments, the lookup is skipped and serviceId stays 0.
            String key = isSending ? "SendTransfer" : "ReceiveTransfer";
            serviceId = serviceRepository.getIdByKeyName(key, true);
        }

        hasToolbar = true;
        super.onViewCreated(view);

        if (SessionStore.getSetting().TransOutReceiverCard)
            hasCardMenu = true;


        bindViews(view);
        InputFieldHelper.setupAmountInput(getActivity(), amountField);
        this.exchangerRepository = new ExchangerRepository();
        // prepare spinners
        SpinnerUtils.setupSpinner(getActivity(), currencySpinner, Defaults.CURRENCIES);
        // Passes false, so the special user sees only exchangers with that external flag value.
        loadExchangers(false);
        bindPartyInfo();
        setupReceiverImageButton(view);
    }

    /**
     * Binds every form view. The card-type layout is hidden unless isSpecialUser is set.
     */
    public final void bindViews(View view) {
        this.amountField = view.findViewById(R.id.etAmount);
        this.transferNumberField = view.findViewById(R.id.tvTransferNumber);
        this.senderNameField = view.findViewById(R.id.tvSender);
        this.senderMobileField = view.findViewById(R.id.tvSenderMobile);
        this.receiverNameField = view.findViewById(R.id.tvReceiver);
        this.receiverMobileField = view.findViewById(R.id.tvReceiverMobile);
        this.noteField = view.findViewById(R.id.etNote);
        this.currencySpinner = (Spinner) findView(view, R.id.spnCurrency);
        this.exchangerSpinner = (Spinner) findView(view, R.id.spnExchanger);

        View cardLayout = findView(view, R.id.cardType);

        if (!isSpecialUser)
            ViewUtils.hide(cardLayout);

    }

    /**
     * Only a withdrawal with the receiver-card setting shows the image button. Tapping it starts a
     * CardDialogThread for this fragment.
     */
    public final void setupReceiverImageButton(View view) {
        if (isSending || !SessionStore.getSetting().TransOutReceiverCard)
            return;

        ViewUtils.show(view.findViewById(R.id.btnReceiverImage));

        view.findViewById(R.id.btnReceiverImage).setOnClickListener(v -> new CardDialogThread(TransferOrderFragment.this).start());

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_transfer_order;
    }

    /**
     * The special user gets exchanger names filtered by the external flag; everyone else gets all
     * names.
     */
    public void loadExchangers(boolean external) {
        List<String> data = isSpecialUser ? exchangerRepository.getNamesByExternal(external)
                : exchangerRepository.getAllNames();
        SpinnerUtils.setupSpinner(getActivity(), exchangerSpinner, data);
    }

    @Override
    public boolean validateInput() {
        try {
            if (exchangerSpinner.getCount() == 0) {
                showMessage(" الرجاء قم بأختيار جهة الحوالة, او قم بمزامنة البيانات ثم عاود مره اخرى");
                return false;
            }
            if (isSending) {
                if (ViewUtils.isEmpty(amountField)) {
                    showError("الرجاء قم بأدخال مبلغ الحوالة");
                    return false;
                }
            } else {
                // A withdrawal may leave the amount empty when the optional-amount setting is on.
                // buildRequest then sends 1.
                if (ViewUtils.isEmpty(amountField) && !SessionStore.getSetting().TransOutAmoutOptional) {
                    showError("الرجاء قم بأدخال مبلغ الحوالة");
                    return false;
                }
                if (ViewUtils.isEmpty(transferNumberField)) {
                    ViewUtils.log("trans num is empty");
                    showError("الرجاء قم بأدخال رقم الحوالة");
                    return false;
                }
            }
            if (isSending) {
                if (ViewUtils.isEmpty(receiverNameField)) {
                    showError("الرجاء قم بأدخال بيانات المستفيد");
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showError("حدث مشكلة أثناء فحص القيم " + e.getMessage());
            return false;
        }

        ViewUtils.log("validated");
        return true;
    }

}
