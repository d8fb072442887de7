/*
 * Form screen for changing the password. It checks that the current and new password fields are
 * filled and that the new one matches its confirmation. It then sends a "ChangePassword" call to
 * the "User" target through the inherited invokeMethod, and clears all three fields once the
 * request succeeds.
 */
package unnamed;

import com.valrodex.benateef.R;
import com.valrodex.coredroid.appclient.dto.MethodInfo;

public class ChangePasswordFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_password;
    }

    @Override
    public boolean validateInput() {
        // Only the current and new password must be non-empty here; an empty confirmation is
        // caught instead by the equality test below, unless the new password is also empty.
        if (getFieldText(R.id.etCurrentPass).length() == 0 || getFieldText(R.id.etPassword).length() == 0) {
            showError("\u0627\u0644\u0631\u062c\u0627\u0621 \u0642\u0645 \u0628\u0623\u062f\u062e\u0627\u0644 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a");
        } else if (!getFieldText(R.id.etPassword).equals(getFieldText(R.id.etConfirmPassword))) {
            showError("\u0643\u0644\u0645\u0629 \u0627\u0644\u0645\u0631\u0648\u0631 \u0627\u0644\u062c\u062f\u064a\u062f\u0647 \u0644\u0627 \u062a\u062a\u0637\u0627\u0628\u0642 \u0645\u0639 \u062a\u0623\u0643\u064a\u062f \u0643\u0644\u0645\u0629 \u0627\u0644\u0645\u0631\u0648\u0631");
        } else {
            return true;
        }
        // Both error branches fall through to here, so each showError call is paired with a false
        // result.
        return false;
    }

    @Override
    public void submitForm() {
        MethodInfo methodInfo = new MethodInfo();
        methodInfo.Name = "ChangePassword";
        // Args carries the current password first and the new one second; the confirmation field
        // is never sent.
        methodInfo.Args = new Object[]{getFieldText(R.id.etCurrentPass), getFieldText(R.id.etPassword)};
        invokeMethod("User", methodInfo);
    }

    @Override
    public Object getRequestArgs() {
        // Supplies no request arguments; the call's arguments travel in the MethodInfo built by
        // submitForm.
        return null;
    }

    @Override
    public String getTitle() {
        return "\u062a\u063a\u064a\u064a\u0631 \u0643\u0644\u0645\u0629 \u0627\u0644\u0645\u0631\u0648\u0631";
    }

    @Override
    public void onRequestSuccess(String jsonString, String cls) {
        showMessage("\u062a\u0645 \u062a\u0639\u062f\u064a\u0644 \u0643\u0644\u0645\u0629 \u0627\u0644\u0645\u0631\u0648\u0631 \u0628\u0646\u062c\u0627\u062d");
        // Clearing all three fields leaves the form empty, so a repeated submit without new input
        // fails the empty check in validateInput.
        setFieldText(R.id.etCurrentPass, "");
        setFieldText(R.id.etPassword, "");
        setFieldText(R.id.etConfirmPassword, "");
    }
}
