/*
 * Edits which of the agent's own claims a client user holds. After an account is picked, loadUsers
 * fills users, userClaims and the spinner in the same order, so one index serves all three.
 * Selecting a user ticks the matching boxes. onSubmit sends the ticked claims through the User
 * SetClaims method, and its success updates the cached string.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.valrodex.benateef.R;
import com.valrodex.coredroid.appclient.dto.MethodInfo;
import com.valrodex.coredroid.entities.Item;
import com.valrodex.payment.entities.ClientUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A client user's rights: the claims of the agent's own session, each granted or not to the user picked. */
public class ClientRightsFragment extends BaseFormFragment<ClientUser> {

    public final List<ClientUser> users = new ArrayList<>();
    /**
     * Holds the claims string of each user, in the same order as users; a missing or null Claims
     * becomes empty text.
     */
    public final List<String> userClaims = new ArrayList<>();
    public final List<CheckBox> claimBoxes = new ArrayList<>();
    public Spinner userSpinner;
    public String savedClaims;
    /**
     * Spinner position at submit time, so the reply updates the user that was sent even if the
     * selection changes meanwhile.
     */
    public int savedPosition;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_client_rights;
    }

    @Override
    public String getTitle() {
        return "صلاحيات العملاء";
    }

    @Override
    public void onViewCreated(View view) {
        userSpinner = view.findViewById(R.id.spnUser);
        LinearLayout claimsLayout = view.findViewById(R.id.layoutClaims);
        // Makes one box for each non-blank, comma-separated claim of the session, trimmed; a
        // user's claim outside this list gets no box.
        for (String claim : session.Claims.split(",")) {
            if (claim.trim().isEmpty()) continue;
            CheckBox box = new CheckBox(getActivity());
            box.setText(claim.trim());
            claimsLayout.addView(box);
            claimBoxes.add(box);
        }
        userSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // The match ignores case, because the stored claims and each box's text are both
                // lowercased before contains.
                List<String> granted = Arrays.asList(userClaims.get(position).toLowerCase().split(","));
                for (CheckBox box : claimBoxes) box.setChecked(granted.contains(box.getText().toString().toLowerCase()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        ClientsFragment.attachAccountPicker(this, view.findViewById(R.id.etAccount), new ItemCallback<Item>() {
            @Override
            public void onItemPicked(Item item) {
                setTextById(R.id.tvAccount, " رقم الحساب " + item.Number);
                loadUsers(item.AccountID);
            }
        });
    }

    public void loadUsers(long accountId) {
        apiClient.query("Select u.ID UserID, u.UserName, u.Claims From UserInfo u inner join Parties p on u.PartyID=p.ID Where p.AccountID=" + accountId, new ApiCallback() {
            @Override
            public void onSuccess(String response) {
                users.clear();
                userClaims.clear();
                List<String> names = new ArrayList<>();
                for (JsonElement row : JsonParser.parseString(response).getAsJsonArray()) {
                    users.add(GsonProvider.get().fromJson(row, ClientUser.class));
                    JsonElement claims = row.getAsJsonObject().get("Claims");
                    userClaims.add(claims == null || claims.isJsonNull() ? "" : claims.getAsString());
                    names.add(users.get(users.size() - 1).UserName);
                }
                SpinnerUtils.setupSpinner(getActivity(), userSpinner, names);
                // The spinner is reset even when the list is empty, so the previous account's
                // users disappear before the error shows.
                if (names.isEmpty()) showError("لا يوجد مستخدمين لهذا الحساب");
            }

            @Override
            public void onError(String error) {
                showError(error);
            }
        });
    }

    @Override
    public boolean validateInput() {
        if (users.isEmpty() || userSpinner.getSelectedItemPosition() < 0) {
            showError("الرجاء اختيار المستخدم");
            return false;
        }
        return true;
    }

    @Override
    public void onSubmit() {
        List<String> granted = new ArrayList<>();
        for (CheckBox box : claimBoxes) if (box.isChecked()) granted.add(box.getText().toString());
        // Only ticked boxes are joined; for example, ticking A and C gives "A,C", and ticking
        // nothing gives an empty string.
        savedClaims = String.join(",", granted);
        savedPosition = userSpinner.getSelectedItemPosition();
        invokeMethod("User", new MethodInfo("SetClaims", new Object[]{users.get(savedPosition).UserID, savedClaims}));
    }

    @Override
    public void onRequestSuccess(String json, String target) {
        // Keeps the cache in step, so reselecting this user shows the saved ticks without a
        // reload.
        userClaims.set(savedPosition, savedClaims);
        showMessage(json);
    }
}
