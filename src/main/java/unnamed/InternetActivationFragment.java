/*
 * Collects an internet offer request for a number and builds an OfferOrder from it. The network
 * and request type are sent as their spinner position plus one, while the SIM type is sent as
 * text. The overrides plug into BaseFormFragment: validation, a confirmation text, the request
 * body, and a success handler that reports the result and clears the inputs.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.valrodex.benateef.R;
import com.valrodex.payment.db.repositories.ServiceRepository;
import com.valrodex.payment.entities.OfferOrder;

import java.util.Arrays;
import java.util.List;

/**
 * Internet activation request for a line (OfferOrder): the network (NetworkID = position + 1, as in Defaults.NETWORKS),
 * the SIM type, the request type (OfferType = position + 1, in BagatPayment's OfferAction order) and the number.
 */
public class InternetActivationFragment extends BaseFormFragment<OfferOrder> {

    /**
     * List order is significant: position plus one becomes OfferType, so the first entry sends 1
     * and the third sends 3.
     */
    public static final List<String> OFFER_TYPES = Arrays.asList("تفعيل الأنترنت", "تجديد الأنترنت", "إلغاء الأنترنت");
    public Spinner networkSpinner, simTypeSpinner, offerTypeSpinner;
    public EditText numberInput, noteInput;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_internet_activation;
    }

    @Override
    public String getTitle() {
        return "تفعيل الأنترنت";
    }

    @Override
    public String getEntityName() {
        return "OfferOrder";
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        networkSpinner = view.findViewById(R.id.spnNetwork);
        simTypeSpinner = view.findViewById(R.id.spnSimType);
        offerTypeSpinner = view.findViewById(R.id.spnOfferType);
        numberInput = view.findViewById(R.id.etNumber);
        noteInput = view.findViewById(R.id.etNote);
        SpinnerUtils.setupSpinner(getActivity(), networkSpinner, Defaults.NETWORKS);
        SpinnerUtils.setupSpinner(getActivity(), simTypeSpinner, Defaults.SIM_TYPES);
        SpinnerUtils.setupSpinner(getActivity(), offerTypeSpinner, OFFER_TYPES);
        InputFieldHelper.setupContactPicker(getActivity(), view.findViewById(R.id.ivChooseContact));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK fills the number field, using ContactPicker.getNumber
        // on the returned Intent.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK)
            numberInput.setText(ContactPicker.getNumber(getActivity(), data));
    }

    @Override
    public boolean validateInput() {
        // The number is validated against the selected network's displayed name, so the rule
        // changes with the network spinner.
        return FormValidator.validateNumber(getActivity(), numberInput, getSpinnerText(networkSpinner));
    }

    @Override
    public void onSubmit() {
        // The confirmation lists the request type, network, SIM type and number, separated by
        // UiUtils.getDoubleLineSeparator().
        showConfirmDialog(getTitle(), "سوف يتم ارسال طلب " + getSpinnerText(offerTypeSpinner) + UiUtils.getDoubleLineSeparator()
                + getSpinnerText(networkSpinner) + " - " + getSpinnerText(simTypeSpinner) + UiUtils.getDoubleLineSeparator()
                + "للرقم: " + getTextOrEmpty(numberInput) + UiUtils.getDoubleLineSeparator() + "   هل انت متأكد من أجراء هذه العملية ");
    }

    @Override
    public OfferOrder buildRequest() {
        OfferOrder order = new OfferOrder();
        order.AccountID = session.Party.AccountID;
        // The service id is looked up locally by the key name "Offer".
        order.ServiceID = new ServiceRepository().getIdByKeyName("Offer", true);
        // Position 0 gives NetworkID 1, so the order of Defaults.NETWORKS must match the server's
        // network ids.
        order.NetworkID = networkSpinner.getSelectedItemPosition() + 1;
        order.SubscriberNo = getTextOrEmpty(numberInput);
        order.Channel = "Mobile";
        order.Note = getTextOrEmpty(noteInput);
        // SimType is sent as the spinner's text, unlike NetworkID and OfferType, which are
        // numbers.
        order.SimType = getSpinnerText(simTypeSpinner);
        order.OfferType = offerTypeSpinner.getSelectedItemPosition() + 1;
        return order;
    }

    @Override
    public void onSuccess(String response, String target) {
        DialogHelper.showMessage(getActivity(), getTitle(), "تم ارسال الطلب بنجاح");
        // Only the number and note are cleared; the spinners keep their selections for the next
        // request.
        ViewUtils.clear(numberInput, noteInput);
    }
}
