/*
 * Licenses a device number for a picked client account and shows that account's devices. Picking
 * an account stores it and loads its Device rows. A valid submission builds an active Device for
 * the account. On success the number field clears and the list reloads, so the new device appears.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.google.gson.reflect.TypeToken;
import com.valrodex.benateef.R;
import com.valrodex.coredroid.entities.Item;
import com.valrodex.payment.entities.Device;

import java.util.List;

/** Licenses a device (its number) for a client's account and lists the account's licensed devices. */
public class ClientLicenseFragment extends BaseFormFragment<Device> {

    public Item account;
    public EditText numberField;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_client_license;
    }

    @Override
    public String getTitle() {
        return "ترخيص العملاء";
    }

    @Override
    public String getEntityName() {
        return "Device";
    }

    @Override
    public void onViewCreated(View view) {
        numberField = view.findViewById(R.id.etNumber);
        ClientsFragment.attachAccountPicker(this, view.findViewById(R.id.etAccount), new ItemCallback<Item>() {
            @Override
            public void onItemPicked(Item item) {
                account = item;
                setTextById(R.id.tvAccount, " رقم الحساب " + item.Number);
                // loadDevices reads account.AccountID, so it runs only after account has been set
                // here, or after a later successful submit.
                loadDevices();
            }
        });
    }

    public void loadDevices() {
        apiClient.query("Select ID,AccountID,Number,Active From Device Where AccountID=" + account.AccountID, new ApiCallback() {
            @Override
            public void onSuccess(String response) {
                List<Device> devices = GsonProvider.get().fromJson(response, new TypeToken<List<Device>>() {
                }.getType());
                StringBuilder text = new StringBuilder();
                // Each device gets its own line: the number, two spaces, then one of two labels
                // chosen by Active; an empty list gives empty text.
                for (Device device : devices) text.append(device.Number).append(device.Active ? "  مفعل\n" : "  موقف\n");
                // trim removes the newline left after the last line.
                setTextById(R.id.tvDevices, text.toString().trim());
            }

            @Override
            public void onError(String error) {
                showError(error);
            }
        });
    }

    @Override
    public boolean validateInput() {
        if (account == null) showError("الرجاء اختيار الحساب");
        else if (getTextOrEmpty(numberField).trim().isEmpty()) showError("الرجاء ادخال رقم الجهاز");
        else return true;
        return false;
    }

    @Override
    public Object buildRequest() {
        Device device = new Device();
        device.AccountID = account.AccountID;
        // This trimming matches the check in validateInput, which rejects a blank or
        // whitespace-only number.
        device.Number = getTextOrEmpty(numberField).trim();
        // New devices are always sent active.
        device.Active = true;
        return device;
    }

    @Override
    public void onSuccess(String response, String target) {
        showMessage("تم ترخيص الجهاز");
        numberField.setText("");
        loadDevices();
    }
}
