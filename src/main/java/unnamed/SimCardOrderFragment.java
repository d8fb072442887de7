/*
 * Form screen for a SIM card order. onViewCreated binds six text fields and three spinners and
 * fills the spinners from Defaults. It hides the phone field until a service other than the first
 * is selected, and lets a button open a card-info picker dialog. buildRequest returns buildOrder,
 * which copies field and spinner values into a new SimCardOrder, adding card details and the card
 * image attachment when cardInfo is non-null. validateInput checks the SIM number and name fields;
 * onSuccess shows a message and empties the text fields.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import com.valrodex.benateef.R;
import com.valrodex.payment.entities.CardInfo;
import com.valrodex.payment.entities.SimCardOrder;

public class SimCardOrderFragment extends BaseFormFragment {
    public EditText simNumberField;
    public EditText contractNumberField;
    public EditText phoneField;
    public EditText nameField;
    public EditText addressField;
    public EditText noteField;
    public Spinner serviceSpinner;
    public Spinner simTypeSpinner;
    public Spinner networkSpinner;
    public CardInfo cardInfo;
    /**
     * Image bytes are attached only if non-null and only when cardInfo is also set, because
     * buildOrder calls the attachment step inside its card branch.
     */
    public byte[] cardImage;


    /**
     * An empty or non-numeric contract number is sent as 0.
     */
    public SimCardOrder buildOrder() {
        SimCardOrder order = new SimCardOrder();
        order.AccountID = session.Party.AccountID;
        order.ContractNumber = getLongValue(this.contractNumberField);
        order.SimNumber = this.simNumberField.getText().toString();
        order.ActionType = getSpinnerText(serviceSpinner);
        order.SimType = getSpinnerText(simTypeSpinner);
        // Positions are 0-based, so the first network is sent as 1; with no selection,
        // getSelectedItemPosition returns -1 and 0 is sent.
        order.NetworkID = networkSpinner.getSelectedItemPosition() + 1;
        order.SubscriberNumber = this.phoneField.getText().toString();
        order.CustomerName = this.nameField.getText().toString();
        order.CustomerAddress = this.addressField.getText().toString();
        // The channel is fixed and not read from the form.
        order.Channel = "Mobile";
        order.Note = this.noteField.getText().toString();

        // When no card info is present, the card fields stay unset on the order and no image is
        // attached.
        if (cardInfo != null) {
            order.PersonalCardType = cardInfo.getType();
            order.CardNumber = cardInfo.getNumber();
            order.IssueDate = DateUtils.parseDate(cardInfo.getIssuerDate(), "yyyy-MM-dd");
            order.ExpireDate = DateUtils.parseDate(cardInfo.getIssuerDate(), "yyyy-MM-dd");
            order.CardIssuePlace = cardInfo.getIssuerPlace();
            addCardImageAttachment();
        }

        return order;
    }

    public final void addCardImageAttachment() {
        // Uses the fixed key frontcard, so a repeated buildOrder puts the same key again.
        if (cardImage != null)
            attachments.put("frontcard", new FileUpload("receipt_cover.jpg", cardImage, "image/jpeg"));
    }

    @Override
    public String getTitle() {
        return "خدمات الشرائح";
    }


    @Override
    public void onSuccess(String response, String target) {
        showMessage("تم العملية بنجاح");
        // Only the six text fields are cleared; spinner selections, cardInfo and cardImage keep
        // their values for the next order.
        ViewUtils.clear(simNumberField, contractNumberField, nameField, addressField, phoneField, noteField);
    }

    @Override
    public String getEntityName() {
        return "SimCardOrder";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sim_card_order;
    }

    @Override
    public void onViewCreated(View view) {
        // viewReady is set before the base setup, and viewBound only after bindViews has filled
        // the fields.
        viewReady = true;
        super.onViewCreated(view);
        bindViews(view);
        viewBound = true;
        // Any exception in the remaining setup is printed and swallowed, which leaves later steps,
        // such as the spinner listener, unset.
        try {
            // Hidden at the start to match the first service position, which also hides it in the
            // listener below.
            ViewUtils.hide(phoneField);
            view.findViewById(R.id.btnCardInfo).setOnClickListener(view1 -> {
                PickerDialogFragment f = DialogFactory.create(cardInfo, new CardInfoCallback(this));
                // The factory may return null; the click then does nothing.
                if (f != null)
                    f.show(getHostActivity().getSupportFragmentManager(), "filterDialogFragment");
            });

            SpinnerUtils.setupSpinner(getHostActivity(), serviceSpinner, Defaults.SERVICE_TYPES);
            SpinnerUtils.setupSpinner(getHostActivity(), networkSpinner, Defaults.NETWORKS);
            SpinnerUtils.setupSpinner(getHostActivity(), simTypeSpinner, Defaults.SIM_TYPES);

            serviceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position,
                                           long id) {
                    if (position == 0)
                        ViewUtils.hide(phoneField);
                    else
                        ViewUtils.show(phoneField);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindViews(View view) {
        // Fills the fields from the inflated layout; the catch makes a failed lookup silent.
        try {
            simNumberField = view.findViewById(R.id.etSimNumber);
            contractNumberField = view.findViewById(R.id.etContractNumber);
            nameField = view.findViewById(R.id.etName);
            addressField = view.findViewById(R.id.etAddress);
            phoneField = view.findViewById(R.id.etPhoneNumber);
            noteField = view.findViewById(R.id.etNote);

            serviceSpinner = view.findViewById(R.id.spnService);
            networkSpinner = view.findViewById(R.id.spnNetwork);
            simTypeSpinner = view.findViewById(R.id.spnSimType);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean validateInput() {
        // Phone, contract, address and note are not checked, even when the phone field is shown.
        return SpinnerUtils.validateFields(simNumberField,
                nameField);
    }

    @Override
    public Object buildRequest() {
        // Each call builds a fresh order from the current field values.
        return buildOrder();
    }
}
