/*
 * Drives a screen for looking up and paying for offer bundles on a phone number, built on the
 * inherited BagatPaymentFragment state (numberInput, offersSpinner, selectedRadio, queryButton,
 * offerRepository). When a valid number is typed, the inputs are cleared and query() runs, and
 * showInquiry then chains into sendInquiry. sendInquiry fetches the number's current offers, lists
 * them through setOffers, and lets selectOfferType choose the line type that loadActions uses to
 * fill offersSpinner. Picking an offer fills amountInput from its stored price, and the loan
 * checkbox adds or removes 118 from that amount. Confirmation dialogs then send either an
 * activation-only request or a paid one built by buildPayment, and onSuccess resets the form.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableRow;

import com.valrodex.benateef.R;
import com.valrodex.coredroid.appclient.dto.MethodInfo;
import com.valrodex.coredroid.entities.ApiRequest;
import com.valrodex.payment.db.repositories.ServiceRepository;
import com.valrodex.payment.entities.BagatPayment;
import com.valrodex.payment.entities.InqueryResponse;
import com.valrodex.payment.entities.PaymentResponse;
import com.valrodex.payment.entities.YMLoan;
import com.dd.processbutton.iml.ActionProcessButton;
import com.google.gson.reflect.TypeToken;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class BagatOffersFragment extends BagatPaymentFragment {
    public OffersAdapter offerAdapter;
    public RecyclerView offersList;
    public CheckBox hasLoanCheck;
    public RadioButton prepaidRadio,postPaidRadio;
    /**
     * Starts as Unknown and is reset on every selectOfferType call. Either the offer scan or one
     * of the fallback dialog buttons then sets it.
     */
    public OfferType offerType = OfferType.Unknown;
    public ActionProcessButton checkLoanButton;
    public EditText amountInput;
    public TableRow typeRow;
    public Spinner actionSpinner;
    public AVLoadingIndicatorView offersLoader;
    public LinearLayout  bagatLayout;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_ymoffers;
    }
    /**
     * Passes the service name and title through the arguments Bundle, so Android can rebuild the
     * fragment with them after re-creation.
     */
    public static BagatOffersFragment newInstance(String serviceName, String title) {
        BagatOffersFragment fragment = new BagatOffersFragment();
        Bundle args = new Bundle();
        args.putString("service_name", serviceName);
        args.putString("title", title);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void initViews(View view) {
        // Runs before the listeners below are attached. Those listeners read inherited fields such
        // as numberInput and offersSpinner, which must already be non-null.
        super.initViews(view);
        prepaidRadio = view.findViewById(R.id.rbPrepaid);
        postPaidRadio = view.findViewById(R.id.rbPostPaid);
        offersLoader = view.findViewById(R.id.aviOffers);
        // The loader is shown only while sendInquiry waits for its response, so it starts hidden.
        offersLoader.hide();
        actionSpinner = (Spinner) findView(R.id.spnAction);
        typeRow = view.findViewById(R.id.rowType);
        bagatLayout = view.findViewById(R.id.layoutBagat);

        ViewUtils.show(typeRow);
        ViewUtils.show(findView(R.id.actionButtons));
        setupActionSpinner();
        hasLoanCheck = (CheckBox) findViewById(rootView,R.id.cbHasLoan);
        prepaidRadio.setText("");
        postPaidRadio.setText("");
        // Prepaid is the default type until selectOfferType or its dialog picks another radio.
        selectedRadio = prepaidRadio;
        offersList = view.findViewById(R.id.tvOfferList);
        offersList.setLayoutManager(new LinearLayoutManager(getContext()));
        amountInput = view.findViewById(R.id.etAmount);
        InputFieldHelper.setupAmountInput(getContext(),amountInput);
        // Fires on every edit. Text that fails FormValidator.validateNumber returns early, so
        // partial numbers never trigger a query, and any exception from the chain below is
        // swallowed.
        numberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String numberText = s.toString();
                    if (!FormValidator.validateNumber(getContext(), numberText,"YMOffers")) {
                        return;
                    }
                    hideKeyboard();
                    // Clearing before query keeps the amount, loan state and spinner choices of
                    // the previous number from leaking into the new lookup.
                    clearInputs();
                 query();
                } catch (Exception ex) {

                }


            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        offersSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // Position 0 is skipped, so only a real offer choice writes the name label and the
                // amount.
                if (position > 0) {
                    try {
                        String offerName = parent.getItemAtPosition(position).toString();
                        setTextById(R.id.tvBagatName, offerName);
                     double price=   offerRepository.getValueByName(offerName);
                        ViewUtils.logDebug("price "+price);
                        try {
                            // The amount is the stored price, plus 118 when the loan box is
                            // ticked. For example, a price of 500 with the box ticked writes
                            // "618.0", because String.valueOf(double) keeps the decimal.
                            if (hasLoanCheck.isChecked())
                            {
                                amountInput.setText(String.valueOf(price+118));
                            }
                            else
                            {
                                amountInput.setText(String.valueOf(price));

                            }
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Adjusts the amount already in the field rather than recomputing it from the price.
        // Ticking turns 500 into 618.0, and unticking turns 618 back into 500.0. Unticking changes
        // nothing when the amount is 118 or less (e.g. 100 stays 100), and an empty or zero amount
        // is never touched.
        hasLoanCheck.setOnCheckedChangeListener((buttonView, isChecked)->{
            double amount=parseAmount(amountInput);
            if (amount>0) {
                if (isChecked) {
                    amountInput.setText(String.valueOf(amount + 118));
                } else {
                    if (amount>118) {
                        amountInput.setText(String.valueOf(amount - 118));
                    }
                }
            }
        });
        checkLoanButton = view.findViewById(R.id.btnCheckLoan);
        // The button works as a toggle. Any non-zero progress (pending or showing a result) is
        // reset to 0 on click; only an idle button starts checkLoan.
        checkLoanButton.setOnClickListener((v)->{

            if (checkLoanButton.getProgress() != 0) {
                checkLoanButton.setProgress(0);
            } else
                checkLoan();
        });
    }

    /**
     * Calls HasLoan on the Topup endpoint with the typed number as its only parameter, showing
     * progress 50 while the call is pending. Both callbacks first reset progress to 0, so a
     * failure leaves the button idle.
     */
    public final void checkLoan() {
        Object[] params = {getTextOrEmpty(numberInput)};
        checkLoanButton.setProgress(50);
        apiClient.executeMethod("Topup",
                new MethodInfo("HasLoan", params),
                new ApiCallback() {
                    @Override
                    public void onError(String error) {
                        checkLoanButton.setProgress(0);
                        showToast(error);
                    }

                    @Override
                    public void onSuccess(String result) {
                        checkLoanButton.setProgress(0);
                        YMLoan loan = GsonProvider.getGson().fromJson(result,
                                new TypeToken<YMLoan>() {
                                }.getType());
                        if (loan.Success) {
                            String text;
                            if (loan.Loan) {
                                // setChecked fires the checkbox listener only when the state
                                // actually changes. So a loan result can add or remove 118 on an
                                // amount that is already filled in.
                                hasLoanCheck.setChecked(true);
                                text = "";
                            } else {
                                hasLoanCheck.setChecked(false);
                                text = "غير متسلف";
                            }
                            // Progress 100 with the result text marks the check as done. The next
                            // click only resets it rather than checking again.
                            checkLoanButton.setProgress(100);
                            checkLoanButton.setText(text);
                        } else {
                            // A response with Success false leaves the checkbox as it was and only
                            // shows the server Message.
                            showToast("لم يتمكن من فحص السلفة " + loan.Message);
                        }

                    }
                });
    }

    public final void clearInputs() {
        try {
            // Unticking the box first fires its listener while the old amount is still present.
            // The amount is cleared right after, so that adjustment has no lasting effect. Because
            // everything runs inside one try, an exception at any step skips the remaining resets.
            hasLoanCheck.setChecked(false);
            amountInput.setText("");
           offersSpinner.setSelection(0);
            actionSpinner.setSelection(0);

            if (checkLoanButton.getProgress() != 0)
                checkLoanButton.setProgress(0);
            if (queryButton.getProgress() != 0)
                queryButton.setProgress(0);
            amountInput.setText("");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Adds three entries. Callers add 1 to the selected position, so the action codes sent are 1
     * to 3.
     */
    public final void setupActionSpinner() {

        List<String> actions = new ArrayList<>();
        actions.add("");
        actions.add("");
        actions.add("");
        SpinnerUtils.setupSpinner(getContext(), actionSpinner, actions);
    }

    public void sendInquiry() {
        // Runs only for a number that passes validation. Note that the action buttons and the
        // offer layout are hidden before the service lookup below.
        if (!FormValidator.validateNumber(getContext(), numberInput,serviceCode)) {
            return;
        }
        hideActionButtons();
        typeCode = "11";
        // This local client shadows the apiClient field that checkLoan uses.
        HttpTask apiClient = new ApiRequestTask();
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setTag("SubQuery");
        apiRequest.setRequestMethod(0);
        String phone = numberInput.getText().toString();
        ServiceRepository serviceRepository = new ServiceRepository();
        long sid = serviceRepository.getIdByName(getServiceKey());
        // An id of 0 means getServiceKey (serviceCode) has no row in ServiceRepository. The
        // request is abandoned with a message instead of sending an id of 0.
        if (sid == 0) {
           showMessage("هذه الخدمة لم يتم مزامنتها");
            return;
        }
        // Forms base URL + Inquery/typeCode/sid/phone. For example, sid 42 with type 11 gives
        // baseUrl + "Inquery/11/42/" followed by the typed number.
        apiRequest.setUrl(AppConstants.baseUrl + "Inquery" + "/" + typeCode + "/" + sid + "/" + phone);
        // Shown just before sending. Each callback hides it first, so the loader never outlives
        // the request.
        offersLoader.show();
        apiClient.send(apiRequest, new ApiCallback() {
            @Override
            public void onError(String error) {
                offersLoader.hide();
                showMessage(error);
            }

            @Override
            public void onSuccess(String body) {
                offersLoader.hide();
                InqueryResponse inqueryResponse = GsonProvider.getGson().fromJson(body,
                        InqueryResponse.class);
                // On success the offer list is rebuilt first, then the type is chosen from the
                // same list. Otherwise only the server Message is shown.
                if (inqueryResponse.Success) {
                    List<PaymentResponse.Offer> offers = inqueryResponse.Offers;
                    setOffers(offers);
                    selectOfferType(offers);

                } else {
                    showMessage(inqueryResponse.Message);
                }
            }
        });
    }

    public final void hideActionButtons() {
        ViewUtils.hide(bagatLayout);
        ViewUtils.hide(findView(R.id.actionButtons));
    }

    @Override
    public void showInquiry(InqueryResponse inqueryResponse) {
        // The inherited handling runs first, then this screen starts its own offer inquiry for the
        // same number.
        super.showInquiry(inqueryResponse);
        sendInquiry();
    }

    @Override
    public void confirmSubscription() {
        String message="";
        // A number that isRecentlyPaid reports gets a repeat-warning before the prompt. Otherwise
        // only the action prompt is shown.
        if (isRecentlyPaid()) {
            message ="تم تفعيل هذا الرقم من سابق " + UiUtils.getDoubleLineSeparator();
            message+= "هل تريد تكرار العملية" + UiUtils.getDoubleLineSeparator();
            message+="اختر نوع الإجراء";
        }
        else
            message="اختر نوع الإجراء";
        DialogHelper.showConfirmDialog(getContext(),
                getServiceTitle(),
               message,
                "تسديد + تفعيل",
                "تغعيل الباقة فقط",new ChoiceCallback() {
                    // The positive choice pays and activates through submitPaymentRequest. The
                    // negative choice only activates, through confirmActivation.
                    @Override
                    public void onPositive() {

                        submitPaymentRequest();
                    }

                    @Override
                    public void onNegative() {
                        confirmActivation();
                    }
                });
    }

    public void confirmActivation() {
        // Position plus one gives the action code, so the first entry is code 1, matching
        // buildPayment.
        int selectedAction = actionSpinner.getSelectedItemPosition()+1;
        String message=" سوف"+" يتم "+(selectedAction==2?"":selectedAction==3?"":"")+" الباقة: "+ UiUtils.getDoubleLineSeparator()+
                getSpinnerText(offersSpinner)+
                UiUtils.getDoubleLineSeparator()+""+getTextOrEmpty(numberInput)+UiUtils.getDoubleLineSeparator()+"   هل انت متأكد من أجراء هذه العملية ";
        // The same repeat warning as confirmSubscription is prepended to the confirmation text.
        if (isRecentlyPaid())
        {
            String msg="تم تفعيل هذا الرقم من سابق "+UiUtils.getDoubleLineSeparator();
            msg+= "هل تريد تكرار العملية" +UiUtils.getDoubleLineSeparator();
            msg+=message;
            message=msg;
        }
        DialogHelper.showConfirmDialog(getContext(),
                getServiceTitle(),
                message,()->

                        submitRequest(0));
    }

    public final void submitPaymentRequest() {
        // Both checks must pass before the dialog opens. A missing or invalid amount shows a toast
        // and stops.
        if (!validateInput())
            return;
        if (!FormValidator.validateAmount(getContext(), amountInput)) {
           showToast("الرجاء قم بأدخال مبلغ التسديد");
            return;
        }

        String message=" سوف"+" يتم تسديد وتفعيل الباقة: "+ UiUtils.getDoubleLineSeparator()+
                getSpinnerText(offersSpinner)+ UiUtils.getDoubleLineSeparator()+""+ getTextOrEmpty(amountInput)+
                UiUtils.getDoubleLineSeparator()+""+getTextOrEmpty(numberInput)+UiUtils.getDoubleLineSeparator()+"   هل انت متأكد من أجراء هذه العملية ";
        if (isRecentlyPaid())
        {
            String msg="تم تفعيل هذا الرقم من سابق "+UiUtils.getDoubleLineSeparator();
            msg+= "هل تريد تكرار العملية" +UiUtils.getDoubleLineSeparator();
            msg+=message;
            message=msg;
        }
        DialogHelper.showConfirmDialog(getContext(),
                getServiceTitle(),
               message,()->

                {
                    // buildPayment zeroes Amount and clears IncludePay, so these two must be set
                    // after it returns. Otherwise the payment would go out with amount 0 and no
                    // pay flag.
                    BagatPayment request = buildPayment();
                    request.IncludePay=true;
                    request.Amount=parseAmount(amountInput);
                    sendRequest(0, "BagatPayment", request);
                });

    }

    @Override
    public BagatPayment buildPayment() {
        BagatPayment request = super.buildPayment();
        request.OfferAction = actionSpinner.getSelectedItemPosition()+1;
        request.Amount=0;
        request.IncludePay=false;

        return request;
    }

    @Override
    public Object buildRequest() {
        // Any inherited path that asks for a request gets the same activation-only payment.
        return buildPayment();
    }

    @Override
    public String getServiceTitle() {
        return "باقات يمن موبايل";
    }

    @Override
    public void onSuccess(String response, String target) {
        // Shows the server reply, then stores the number under serviceName in app preferences
        // before clearing the form.
        DialogHelper.showMessage(getContext(),
                getServiceTitle(),
                response);

        AppPreferences.getPreferences(getContext()).saveNumber(serviceName,getTextOrEmpty(numberInput));
        clearInputs();
    }

    public final void showOfferConfirm(final String offerCode, final String offerName, final int actionType) {
        // Action 2 selects the renew wording; any other value selects the delete wording.
        // setOffers passes 2 for renew and 3 for delete.
        String message =actionType==2?
                "هل انت متأكد تريد تجديد الباقة "+UiUtils.getDoubleLineSeparator()+offerName
                :"هل انت متأكد تريد حذف الباقة "+UiUtils.getDoubleLineSeparator()+offerName;
        DialogHelper.showConfirmDialog(getContext(),
                getServiceTitle(),
                message, () ->
                {
                    // Starts from buildPayment, then replaces the offer code, name and action with
                    // the tapped list item's values. It also forces HasLoan false and Amount 0, so
                    // renew and delete never carry a payment.
                    BagatPayment request = buildPayment();
                    request.OfferCode = offerCode;
                    request.OfferName = offerName;
                    request.OfferAction = actionType;
                    request.IncludePay=false;
                    request.HasLoan=false;
                    request.Amount=0;
                    sendRequest(0, "BagatPayment",request);
                });
    }

    public final void selectOfferType(List<PaymentResponse.Offer> offers) {
        // The loop returns at the first offer that matches either branch: it sets the type and
        // radio, shows the type row, and loads the offer names for that radio's text. Offers that
        // match neither branch are skipped.
        offerType = OfferType.Unknown;
        String selectedType = "";
        for (PaymentResponse.Offer offer :offers)
        {
            if (offer.Name.contains("")) {
                offerType = OfferType.Programing;
                selectedRadio = postPaidRadio;
                ViewUtils.show(typeRow);
            }
            else if (offer.Name.contains("")) {
                offerType = OfferType.Sim;
                selectedRadio = prepaidRadio;
                ViewUtils.show(typeRow);
            }
            else
                continue;
            selectedType = selectedRadio.getText().toString();
            loadActions(selectedType);
            return;
        }

        // Reached when no offer matched, including an empty list. The dialog makes the user
        // choose: positive selects Sim with the prepaid radio, negative selects Programing with
        // the postpaid radio. Each then loads the offer names for that choice.
        if (offerType == OfferType.Unknown) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("");
            builder.setMessage("لم يتم اجراء اي عرض على هذا الرقم"+UiUtils.getLineSeparator()+
                    "الرجاء قم بأختيار نوع الرقم");
            builder.setPositiveButton("", (dialogInterface,i)->
            {
                offerType = OfferType.Sim;
                selectedRadio = prepaidRadio;
                loadActions(selectedRadio.getText().toString());

            });
            builder.setNegativeButton("",(dialogInterface,i)->{
                offerType= OfferType.Programing;
                selectedRadio= postPaidRadio;
                loadActions(selectedRadio.getText().toString());

            });
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.show();
        }

    }

    @Override
    public String getServiceKey() {
        return serviceCode;
    }

    public final void setOffers(List<PaymentResponse.Offer> offers) {
        // A fresh adapter replaces any earlier one, so each inquiry shows only its own offers.
        offerAdapter = new OffersAdapter(offers);
        offersList.setAdapter(offerAdapter);
        offerAdapter.setOfferListener(new OfferListener() {
            @Override
            public void onDelete(final String offerCode, final String offerName) {
                showOfferConfirm(offerCode,offerName,3);
            }

            @Override
            public void onRenew(final String offerCode, final String offerName) {
                showOfferConfirm(offerCode,offerName,2);
            }
        });
    }
    public final void loadActions(String type)
    {
        try
        {
            // Offer names are filtered by serviceId, lineType and the chosen type text, then shown
            // in offersSpinner behind a hint entry. On any exception the stack trace is printed
            // and the spinner keeps its previous items.
            List<String> offers=offerRepository.getNamesByFilter(serviceId,lineType,type);
            ViewUtils.setupSpinner(getContext(),offersSpinner,offers,"أختر الباقة");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

}
