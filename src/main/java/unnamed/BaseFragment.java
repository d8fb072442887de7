/*
 * Base screen: inflates getLayoutId(), wires an optional submit button to validateInput and
 * submitForm, sets the toolbar title on resume, and offers invokeMethod, which wraps a server call
 * between setLoading(true) and setLoading(false) and routes the answer to onRequestSuccess or
 * showError.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrodex.benateef.R;
import com.valrodex.coredroid.appclient.dto.MethodInfo;
import com.valrodex.payment.ui.activities.MainActivity;

/**
 * Root of every screen. Inflates getLayoutId(); its submit button (btnSubmit) runs validateInput() and then
 * the submit hook submitForm(); invokeMethod() calls the server and reports to onRequestSuccess or showError.
 */
public abstract class BaseFragment extends Fragment {

    public int getLayoutId() {
        return 0;
    }

    public String getTitle() {
        return null;
    }

    public boolean validateInput() {
        return true;
    }

    public void submitForm() {
    }

    public Object getRequestArgs() {
        return null;
    }

    public void onRequestSuccess(String json, String target) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With layout id 0 the plain Fragment view is used and no submit button is wired.
        if (getLayoutId() == 0) return super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(getLayoutId(), container, false);
        View submit = view.findViewById(R.id.btnSubmit);
        if (submit != null) submit.setOnClickListener(v -> {
            if (validateInput()) submitForm();
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set only when it is non-null and the host is MainActivity.
        if (getTitle() != null && getActivity() instanceof MainActivity) MainActivity.setToolbarTitle(getTitle());
    }

    public void invokeMethod(String target, MethodInfo methodInfo) {
        // setLoading is a no-op here unless overridden.
        setLoading(true);
        new ClientQuery().executeMethod(target, methodInfo, new ApiCallback() {
            @Override
            public void onSuccess(String response) {
                setLoading(false);
                // Both callbacks clear loading before handing on; onRequestSuccess also gets the
                // target.
                onRequestSuccess(response, target);
            }

            @Override
            public void onError(String error) {
                setLoading(false);
                showError(error);
            }
        });
    }

    public void setLoading(boolean loading) {
    }

    public String getFieldText(int id) {
        // Returns "" before the view exists or when the id is missing; a matched view that is not
        // a TextView fails the cast.
        TextView view = getView() == null ? null : (TextView) getView().findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    public void setFieldText(int id, String text) {
        TextView view = getView() == null ? null : (TextView) getView().findViewById(id);
        if (view != null) view.setText(text);
    }

    public void showError(String message) {
        ViewUtils.displayMessage(getActivity(), message);
    }

    public void showMessage(String message) {
        ViewUtils.displayMessage(getActivity(), message);
    }

    public HostActivity getHostActivity() {
        // Throws ClassCastException if the host is not a HostActivity.
        return (HostActivity) getActivity();
    }
}
