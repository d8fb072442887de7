package unnamed;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TimePicker;

import com.valrodex.benateef.R;
import com.valrodex.payment.db.repositories.RegionRepository;
import com.valrodex.payment.db.repositories.ServiceRepository;
import com.valrodex.payment.entities.TransportOrder;

import java.util.Date;

/**
 * Form screen for a transport request with name, phone, date, time, child flag, two regions and a
 * note. onViewCreated binds the views, fills both region spinners with the names registered for
 * the "Transport" service, and attaches the date and time pickers. buildRequest turns the chosen
 * region names back into ids and copies field text into a TransportOrder. onSuccess clears the
 * inputs.
 */
public class TransportOrderFragment extends BaseFormFragment<TransportOrder> implements TimePickerDialog.OnTimeSetListener {

    public Spinner sourceRegionSpinner;
    public EditText nameInput;
    public EditText addressInput;
    public EditText phoneInput;
    public EditText dateInput;
    public RadioButton childRadio;
    public EditText timeInput;
    public Spinner targetRegionSpinner;
    public EditText noteInput;

    public final void loadRegions() {
        // Both spinners get the same name list; on any failure the trace is printed and the
        // spinners stay unfilled, which validateInput then reports.
        try {
            RegionRepository repo = new RegionRepository();
            ServiceRepository serviceRepository = new ServiceRepository();
            long serviceID = serviceRepository.getIdByKeyName("Transport", true);

            ViewUtils.populateSpinner(getActivity(), sourceRegionSpinner, repo.getNamesByServiceId(serviceID));

            ViewUtils.populateSpinner(getActivity(), targetRegionSpinner, repo.getNamesByServiceId(serviceID));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public TransportOrder buildRequest() {
        TransportOrder order = new TransportOrder();

        // Each spinner label is resolved back to an id by its name through a fresh repository.
        long sourceRegionID = new RegionRepository().getIdByName(getSpinnerText(sourceRegionSpinner));
        long targetRegionID = new RegionRepository().getIdByName(getSpinnerText(targetRegionSpinner));

        order.AccountID = super.session.Party.AccountID;
        order.SourceRegionID = sourceRegionID;
        order.TargetRegionID = targetRegionID;
        // The phone field's text is stored as ContractNumber.
        order.ContractNumber = phoneInput.getText().toString();
        order.FullName = nameInput.getText().toString();
        order.IsChild = childRadio.isChecked();

        // If parsing with yyyy-MM-dd fails, the error is printed and Date keeps whatever value the
        // new order had.
        try {
            order.Date = DateUtils.parseDate(dateInput.getText().toString(), "yyyy-MM-dd");
        } catch (Exception e) {
            e.printStackTrace();
        }

        order.Channel = "Mobile";
        order.Note = noteInput.getText().toString();
        // Time is sent as the text in the field, for example as written by onTimeSet.
        order.Time = timeInput.getText().toString();

        return order;
    }


    @Override
    public String getTitle() {
        return "خدمات النقل";
    }


    @Override
    public void onSuccess(String response, String target) {
        DialogHelper.showMessage(getContext(), getTitle(), "تم العملية بنجاح");
        ViewUtils.clear(nameInput, addressInput, phoneInput, dateInput, timeInput, noteInput);
        ViewUtils.clear(targetRegionSpinner, sourceRegionSpinner);
    }

    @Override
    public String getEntityName() {
        return "TransportOrder";
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        bindViews(view);
        loadRegions();
        InputFieldHelper.setupDatePicker(getActivity(), dateInput);
        InputFieldHelper.setupTimePicker(getActivity(), timeInput);
    }

    public final void bindViews(View view) {
        nameInput = view.findViewById(R.id.etName);
        addressInput = view.findViewById(R.id.etAddress);
        phoneInput = view.findViewById(R.id.etPhoneNumber);
        dateInput = view.findViewById(R.id.etDate);
        timeInput = view.findViewById(R.id.etTime);
        noteInput = view.findViewById(R.id.etNote);

        childRadio = view.findViewById(R.id.rbChild);


        sourceRegionSpinner = view.findViewById(R.id.spnSourceRegions);
        targetRegionSpinner = view.findViewById(R.id.spnTargetRegions);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_transport_order;
    }

    @Override
    public boolean validateInput() {
        // An empty region list on either side stops validation before any field is checked.
        if (sourceRegionSpinner.getCount() == 0 || targetRegionSpinner.getCount() == 0) {
            showMessage(" الرجاء قم بأختيار شركة الصرافة, او قم بمزامنة البيانات ثم عاود مره اخرى");
            return false;
        }

        // Only the name, date and time fields go through validateFields here.
        return UiUtils.validateFields(nameInput, dateInput, timeInput);
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hours, int minutes) {
        // Numbers are not zero-padded: hours 9 and minutes 5 give "9:5".
        timeInput.setText(hours + ":" + minutes);
    }
}
