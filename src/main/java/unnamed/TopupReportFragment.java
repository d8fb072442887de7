/*
 * Runs a top-up report screen. It sets up service, status, date and phone filters, builds a model
 * and a query string from them, parses the JSON answer into Payment rows and shows them in a
 * table. A contact picker fills in the phone field after stripping formatting and the 967 prefix.
 * buildQuery() calls buildModel(), so both read the same inputs.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.valrodex.benateef.R;
import com.valrodex.payment.db.entities.Payment;
import com.valrodex.payment.db.repositories.ServiceRepository;
import com.valrodex.payment.entities.TopupModel;
import com.valrodex.payment.ui.activities.MainActivity;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TopupReportFragment extends BaseReportFragment {
	public Spinner serviceSpinner, statusSpinner;
	public EditText dateInput, phoneInput;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_topup_report;
	}

	@Override
	public boolean isPaginated() {
		return false;
	}

	@Override
	public void onViewCreated(View layout) {
		super.onViewCreated(layout);
		session = SessionManager.getSession();
		
		serviceSpinner = (Spinner) findView(layout, R.id.spnSerivce);
		statusSpinner = (Spinner) findView(layout, R.id.spnStatus);
		phoneInput = layout.findViewById(R.id.etNumber);
		dateInput = layout.findViewById(R.id.etDate);
								
		List<String> items = new ServiceRepository().getNamesByCategoryId(1L);
		// Position 0 is the "all services" label, and buildModel() turns it into service id 0,
		// which means no filter.
		items.add(0, "كافة الخدمات");
		SpinnerUtils.setupSpinner(getHostActivity(), serviceSpinner, items);
		
		setupStatusFilter();
		dateInput.setText(DateUtils.getCurrentDate());
       	InputFieldHelper.setupDatePicker(getHostActivity(), dateInput);
      	ViewUtils.prepareButton(findViewById(R.id.btnQuery));
		setupContactPicker(layout);

	}

	/**
	 * The list order matters: the selected position is stored as Status, and 0 ("all") leaves the
	 * status condition out of the query.
	 */
	public final void setupStatusFilter() {
		List<String> items = new ArrayList<>();
		items.add("الكل");
		items.add("جاهزه");
		items.add("ملغية");
		items.add("معلقة");

		SpinnerUtils.setupSpinner(getHostActivity(), statusSpinner, items);
	}

	@Override
	public TopupModel buildModel() {
		long serviceId = 0;
		// Positions above 0 are resolved to an id by the selected name.
		if (serviceSpinner.getSelectedItemPosition() > 0) {
			serviceId = new ServiceRepository().getIdByName(getSelectedText(serviceSpinner));
		}
		TopupModel model = new TopupModel(session.Party.AccountID, serviceId);
		model.PeriodType = 0;
		model.StartDate = getInputText(dateInput);
		// Stores the status position, 0 to 3.
		model.Status =  (byte) statusSpinner.getSelectedItemPosition();
		model.SNO = getInputText(phoneInput);
		model.Type = 1;
		return model;
	}

	@Override
	public String buildQuery() {
		TopupModel model = buildModel();
		// The date defaults to the current stamp, is replaced by the field's tag when a tag is
		// set, and falls back when the tag is not a valid long.
		long date = DateStamps.current();
		if (dateInput.getTag() != null) {
			try {
				date = Long.valueOf(dateInput.getTag().toString());
			} catch (Exception e) {
				date = DateStamps.fallback();
			}
		}

		// Conditions are appended only for filters that are set. Single quotes in the phone number
		// are doubled, so a'b becomes 'a''b', while the status is inserted as its selected label.
		String query = "Select * From TopupReport  Where  Datestamb=" + date + " AND AccountID=" + model.AccountID;
		if (!ViewUtils.isEmpty(model.SNO))
			query += " AND [رقم المشترك]='" + String.valueOf(model.SNO).replace("'", "''") + "'";
		if (model.Status > 0)
			query += " AND [الحالة]='" + getSelectedText(statusSpinner)+ "'";
		if (model.ServiceID > 0)
			query += " AND ServiceID=" + model.ServiceID;
		return query;

	}

	@Override
	public String getReportName() {
		return "Topup";
	}

	/**
	 * Only malformed JSON shows the error message; an empty array or an empty answer shows the
	 * no-data message.
	 */
	@Override
	public void onDataLoaded(String response, String name) {
		try {
			ViewUtils.log("respose arrived from topup report " + response);
			final Type type = new TypeToken<List<Payment>>() {}.getType();
			// Uses the TypeToken so that Gson builds a List of Payment rather than raw maps.
			List<Payment> result = GsonProvider.getGson().fromJson(response, type);
			if (result != null && result.size() > 0){
				showReport(result);
			} else {
				showMessage("لا يوجد بيانات للعرض");
			}
		} catch (JsonSyntaxException e) {
			showMessage("حدث مشكلة أثناء عرض التقرير");		
		}
	
	}

	public final void showReport(List<Payment> result ) {
		 // The headers give five columns in the order shown, and the row count is passed along
		 // with the table.
		 ReportTable table = new ReportTable(getHostActivity());
			table.showHeader = true;
			List<String> headers = new ArrayList<>();
			headers.add("العملية");
			headers.add("رقم المشترك");
			headers.add("المبلغ");
			headers.add("الحالة");
			headers.add("التاريخ");
		
			table.setHeaders(headers);
			table.setRows(result);
			addReportContentView("تقرير السداد", table, result.size());
	}

	// Contact
	public void setupContactPicker(View view) {
		try {
		   View chooseContact = findView(view, R.id.ivChooseContact);
		   // Sets the host's pickingContact flag before starting the picker, which requires the
		   // host to be a MainActivity. Request code 1 must match the check in onActivityResult().
		   chooseContact.setOnClickListener((View v) -> {
			((MainActivity) getHostActivity()).pickingContact = true;
		   	Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
    		intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
    		startForResult(intent, 1);
		   });
	   } catch (Exception e) {
	   }
	}

	 @Override
	 public void onActivityResult(int requestCode, int resultCode, Intent data) {
		 // Only results for request code 1 that came back OK are read, and the first row of the
		 // returned contact is used.
		 if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			 Uri contactData = data.getData();
			 Cursor c = getHostActivity().getContentResolver().query(contactData, null, null, null, null);
			 c.moveToFirst();
			 int phoneIndex = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
			 int nameIndex = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
			 // "+967 (77) 123-4567" becomes "967771234567" here, and then "771234567" after the
			 // prefix check below.
			 String number = c.getString(phoneIndex).replaceAll("\\s+", "").replace("-", "").replace("(", "").replace(")", "").replace(" ", "").replace("+", "");
			 c.close();
		

			if (number.startsWith("967")) {
				number = number.substring(3);
			}

			// Checked after the 967 test, because a number beginning with 00967 does not begin
			// with 967.
			if (number.startsWith("00967")) {
				number = number.substring(5);
			}

		     phoneInput.setText(number.trim());
		}
	}

	@Override
	public String getReportTitle() {
		return "تقرير السداد";
	}

	
}
