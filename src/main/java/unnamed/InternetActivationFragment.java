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

/** Internet activation request for a line: an OfferOrder (network, SIM type, request type, subscriber number). */
public class InternetActivationFragment extends BaseFormFragment<OfferOrder> {

    public static final List<String> OFFER_TYPES = Arrays.asList("تفعيل الأنترنت", "إيقاف الأنترنت");

    public Spinner networkSpinner, simTypeSpinner, offerTypeSpinner;
    public EditText numberInput, noteInput;

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        networkSpinner = (Spinner) view.findViewById(R.id.spnNetwork);
        simTypeSpinner = (Spinner) view.findViewById(R.id.spnSimType);
        offerTypeSpinner = (Spinner) view.findViewById(R.id.spnOfferType);
        numberInput = (EditText) view.findViewById(R.id.etNumber);
        noteInput = (EditText) view.findViewById(R.id.etNote);
        SpinnerUtils.setupSpinner(getActivity(), networkSpinner, Defaults.NETWORKS);
        SpinnerUtils.setupSpinner(getActivity(), simTypeSpinner, Defaults.SIM_TYPES);
        SpinnerUtils.setupSpinner(getActivity(), offerTypeSpinner, OFFER_TYPES);
        InputFieldHelper.setupPicker(getActivity(), view.findViewById(R.id.ivChooseContact));
    }

    @Override
    public boolean validateInput() {
        return FormValidator.validateNumber(getActivity(), numberInput, getSpinnerText(networkSpinner));
    }

    @Override
    public Object buildRequest() {
        OfferOrder order = new OfferOrder();
        order.AccountID = session.Party.AccountID;
        order.ServiceID = new ServiceRepository().getIdByKeyName("Offer", true);
        order.NetworkID = networkSpinner.getSelectedItemPosition() + 1;
        order.SubscriberNo = getTextOrEmpty(numberInput).trim();
        order.SimType = getSpinnerText(simTypeSpinner);
        order.OfferType = offerTypeSpinner.getSelectedItemPosition() + 1;
        order.Channel = "Mobile";
        order.Note = getTextOrEmpty(noteInput);
        return order;
    }

    @Override
    public void onSuccess(String response, String target) {
        DialogHelper.showSuccessDialog(getActivity(), getTitle(), "تم ارسال الطلب بنجاح");
        SpinnerUtils.clearFields(numberInput, noteInput);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK)
            numberInput.setText(ContactPicker.getNumber(getActivity(), data).trim());
    }

    @Override
    public String getEntityName() {
        return "OfferOrder";
    }

    @Override
    public String getTitle() {
        return "تفعيل الأنترنت";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_internet_activation;
    }
}
