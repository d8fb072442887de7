/*
 * Order form for a bulk top-up. The user enters a subscriber number, an amount and a network, asks
 * the server for the calculated charge, confirms it, and the fragment builds a TrailToupOrder from
 * the fields. The calculated flag links these steps: a successful calculation sets it, any edit to
 * the amount or change of network clears it, and validate refuses the order until it is set again.
 * exchangeAmount carries the server's figure into the confirmation message and the order.
 * clearForm resets the flag and exchangeAmount together with the inputs.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.valrodex.benateef.R;
import com.valrodex.payment.db.repositories.ServiceRepository;
import com.valrodex.payment.entities.TrailToupOrder;
import com.wang.avi.AVLoadingIndicatorView;

public class TrailTopupFragment extends BaseOrderFragment<TrailToupOrder> {

    public EditText amountInput, noteInput, numberInput;
    public TextView exchangeAmountView;
    /**
     * The value returned by the commission query. It is 0 before any calculation and after
     * clearForm.
     */
    public double exchangeAmount;
    public boolean calculated = false;
    public Spinner networkSpinner;
    public AVLoadingIndicatorView calcLoader;

    @Override
    public void submit() {
        showConfirmDialog();
    }

    public final void calculateCommission() {
        if (!validateInputs()) return;
        // Network IDs are the spinner position plus one, so the first entry of Defaults.NETWORKS
        // is ID 1; buildOrder uses the same mapping. The amount is also used twice in the query to
        // select the commission row whose FromAmount to ToAmount range contains it. For example,
        // 500 on network 2 picks the row with FromAmount<=500 and ToAmount>=500 for ID 2.
        int mobileNetworkID = networkSpinner.getSelectedItemPosition() + 1;
        // The server answers with the commission percentage applied to the entered amount
        String sql = "Select Percentage * " + getNumericValue(amountInput) + " From TrailToupCommission Where MobileNetworkID=" + mobileNetworkID + " AND FromAmount<=" + getNumericValue(amountInput) +
                " and ToAmount>=" + getNumericValue(amountInput);
        calcLoader.show();
        apiClient.query(sql, new ApiCallback() {
            @Override
            public void onError(String error) {
                showToast(error);
                calcLoader.hide();
            }

            @Override
            public void onSuccess(String response) {
                calcLoader.hide();
                try {
                    if (ViewUtils.isEmpty(response)) {
                        showToast("لم يتم اعداد نسبة العملة في النظام, الرجاء مراجعة مدير النظام");
                        return;
                    }
                    exchangeAmount = Double.valueOf(response);
                    if (exchangeAmount == 0) {
                        showToast("لم يتم اعداد نسبة العملة في النظام, الرجاء مراجعة مدير النظام");
                        return;
                    }
                    exchangeAmountView.setText(" المبلغ المحتسب هو: " + exchangeAmount);
                    calculated = true;
                } catch (Exception e) {
                    onError(e.getMessage());
                }
            }
        });
    }

    /**
     * The message shows the most recently calculated exchangeAmount; confirming the dialog runs
     * performAction(0).
     */
    public final void showConfirmDialog() {
        String msg = " سوف يتم خصم من حسابكم مبلغ:  " + exchangeAmount + " ريال يمني ";
        DialogHelper.showConfirmDialog(getHostContext(), "هل انت متأكد من أجراء هذه العملية", msg, () -> performAction(0));
    }



    @Override
    public TrailToupOrder buildOrder() {
        TrailToupOrder order = new TrailToupOrder();
        order.AccountID = session.Party.AccountID;
        order.ServiceID = new ServiceRepository().getIdByKeyName("TrailTopup", true);
        order.Amount = getNumericValue(amountInput);
        order.ExchangeAmount = exchangeAmount;
        order.SubscriberNumber = getTextOrEmpty(numberInput);
        order.Channel = "Mobile";
        order.MobileNetworkID = networkSpinner.getSelectedItemPosition() + 1;
        order.Note = getTextOrEmpty(noteInput);
        return order;
    }

    @Override
    public String getTitle() {
        return "الشحن الفوري بالجملة";
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    String number = ContactPicker.getNumber(getHostContext(), data);
                    numberInput.setText(number.trim());
                    ContactPicker.showContactName(getHostContext(), number, (TextView) findView(R.id.tvContactName));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void clearForm(String response, String target) {
        super.clearForm(response, target);
        ViewUtils.clear(new View[]{amountInput, networkSpinner, numberInput, exchangeAmountView, noteInput});
        calculated = false;
        exchangeAmount = 0;
    }

    @Override
    public String getOrderName() {
        return "TrailToupOrder";
    }

    @Override
    public void onViewCreated(View view) {
        initialized = true;
        super.onViewCreated(view);
        amountInput = view.findViewById(R.id.etAmount);
        noteInput = view.findViewById(R.id.etNote);
        exchangeAmountView = view.findViewById(R.id.tvExchangeAmount);
        networkSpinner = (Spinner) findViewById(view, R.id.spnNetwork);
        numberInput = (EditText) findView(R.id.etNumber);
        // The query button is hidden and the amount field is relabelled. The other loader is
        // hidden, and calcLoader alone marks a calculation in progress.
        findView(R.id.btnQuery).setVisibility(View.GONE);
        ((TextView) findView(R.id.tvAmountTitle)).setText("الوحدات");
        amountInput.setHint("الوحدات");
        ((AVLoadingIndicatorView) view.findViewById(R.id.aviLoadBulls)).hide();
        calcLoader = view.findViewById(R.id.aviLoadBullsCal);
        calcLoader.hide();
        InputFieldHelper.setupAmountInput(getHostContext(), amountInput);
        SpinnerUtils.setupSpinner(getHostContext(), networkSpinner, Defaults.NETWORKS);
        view.findViewById(R.id.btnCalc).setOnClickListener(view1 -> calculateCommission());
        // A new amount or network needs a new calculation before the order goes out.
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculated = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        networkSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                calculated = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        InputFieldHelper.setupContactPicker(getHostContext(), findViewById(view, R.id.ivChooseContact));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trail_toup_order;
    }

    @Override
    public boolean validate() {
        if (!calculated) {
            showToast("الرجاء قم بأحتساب المبلغ قبل أجراء العملية ");
            return false;
        }
        return true;
    }

    /**
     * Returns false at the first failure. Failures are an empty subscriber number, for which
     * checkEmpty receives its own message, or an amount that FormValidator rejects, which gets a
     * toast here.
     */
    public boolean validateInputs() {
        if (ViewUtils.checkEmpty(numberInput, "الرجاء قم بأدخال رقم المشترك")) return false;
        if (!FormValidator.validateAmount(getHostContext(), amountInput)) {
            showToast("الرجاء قم بأدخال المبلغ ");
            return false;
        }
        return true;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        calcLoader.hide();
    }

}
