/*
 * Edits the logged-in party's profile. The fields are filled from session.Party when the view is
 * created, and name and phone are required. Submitting sends an Edit of a ClientModel carrying the
 * party's ID. On success the saved values are copied back into the session, and the updated
 * session is handed to SessionManager.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.valrodex.benateef.R;
import com.valrodex.coredroid.entities.OpType;
import com.valrodex.payment.entities.ClientModel;
import com.valrodex.payment.entities.Party;

/** Edits the profile's data: the account's party as the server keeps it (entity "Client", edited). */
public class EditDataFragment extends BaseFormFragment<ClientModel> {
    public EditText nameInput, shopNameInput, phoneInput, contactInput, addressInput, emailInput;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_data;
    }

    @Override
    public String getTitle() {
        return "تعديل البيانات";
    }

    @Override
    public String getEntityName() {
        return "Client";
    }

    @Override
    public void onViewCreated(View view) {
        nameInput = view.findViewById(R.id.etName);
        shopNameInput = view.findViewById(R.id.etShopName);
        phoneInput = view.findViewById(R.id.etPhoneNumber);
        contactInput = view.findViewById(R.id.etContactNumber);
        addressInput = view.findViewById(R.id.etAddress);
        emailInput = view.findViewById(R.id.etEmail);
        // Only name, phone, address and email are filled in. Shop name and contact start empty.
        Party party = session.Party;
        nameInput.setText(party.Name);
        phoneInput.setText(party.PhoneNumber);
        addressInput.setText(party.Address);
        emailInput.setText(party.Email);
    }

    @Override
    public boolean validateInput() {
        // Name and phone are the only required fields; all the others may be empty.
        if (ViewUtils.isEmpty(nameInput) || ViewUtils.isEmpty(phoneInput)) {
            showError("الرجاء قم بأدخال البيانات");
            return false;
        }
        return true;
    }

    @Override
    public void onSubmit() {
        // No confirmation dialog: the Edit is sent as soon as validation passes.
        submitRequest(OpType.Edit);
    }

    @Override
    public ClientModel buildRequest() {
        ClientModel model = new ClientModel();
        // The ID comes from the session, so the edit always applies to the logged-in party.
        model.ID = session.Party.ID;
        model.Name = getTextOrEmpty(nameInput);
        model.ShopName = getTextOrEmpty(shopNameInput);
        model.PhoneNumber = getTextOrEmpty(phoneInput);
        model.ContactNumber = getTextOrEmpty(contactInput);
        model.Address = getTextOrEmpty(addressInput);
        model.Email = getTextOrEmpty(emailInput);
        return model;
    }

    /** The session's party takes the saved data, so the profile shows it. */
    @Override
    public void onSuccess(String response, String target) {
        // The model is rebuilt from the fields as they are now, at success time, not taken from
        // the request that was sent.
        ClientModel model = buildRequest();
        // Only the four fields the form prefills are copied into the session. Shop name and
        // contact are sent to the server but not kept here.
        session.Party.Name = model.Name;
        session.Party.PhoneNumber = model.PhoneNumber;
        session.Party.Address = model.Address;
        session.Party.Email = model.Email;
        SessionManager.setSession(session);
        showMessage("تم حفظ البيانات بنجاح");
    }
}
