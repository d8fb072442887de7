/*
 * Inflates the layout a subclass names into rootView, builds a wait dialog, and hands the view to
 * initViews. It then offers helpers to read and write text in child views and to show messages.
 * onCreateView sets rootView and progressDialog, so findView, setTextById and the loading methods
 * work only after it has run. onPause hides the keyboard and calls the onBeforePause hook before
 * the superclass. onDestroyView calls onViewDestroyed after the superclass, and onActivityCreated
 * clears the loading state before calling onPostCreate.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

public abstract class BaseLoadingFragment extends BaseFragment implements LoadingView {

    public View rootView;
    /**
     * When false, showLoading and hideLoading do nothing, so the dialog is neither shown nor
     * hidden by them.
     */
    public boolean showProgress = true;
    /**
     * Read only when the dialog is built in onCreateView, so changing it later does not affect the
     * dialog that already exists.
     */
    public boolean cacheEnabled = false;

    /**
     * Called on each onCreateView after rootView and progressDialog are assigned, so
     * implementations may use findView and the loading methods.
     */
    public abstract void initViews(View rootView);

    /**
     * Hook run from onPause after the keyboard is hidden and before super.onPause.
     */
    public void onBeforePause() {

    }

    public void goBack() {
        // With an empty back stack there is nothing to pop, so the hosting activity is finished
        // instead.
        if (getFragmentManager().getBackStackEntryCount() == 0)
            getActivity().finish();
        else
            getFragmentManager().popBackStack();

    }

    public void hideKeyboard() {
        try {
            // Only the focused view supplies a window token for the input method manager; with no
            // focus, nothing is hidden.
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            // Any failure, such as having no attached activity, is printed and swallowed.
            e.printStackTrace();
        }
    }

    public void showToast(String message) {

        // The message goes to ErrorReporter.report together with the current activity.
        ErrorReporter.report(getActivity(),message);
    }

    public void onPostCreate() {

    }

    /**
     * Parses the field's text as a long. Empty or non-numeric text, such as "12a", leaves result
     * at 0, so a stored 0 cannot be told apart from a failed parse.
     */
    public long getLongValue(EditText edt) {
        long result = 0;
        try {
            result = Long.valueOf(edt.getText().toString());
        } catch (NumberFormatException e) {

        }
        return result;
    }

    public String getTextOrEmpty(EditText editText) {
        if (editText == null) return "";

        // Emptiness is decided by ViewUtils.isEmpty, and "" is returned in that case.
        if (ViewUtils.isEmpty(editText)) return "";

        return editText.getText().toString();
    }

    public String getRadioText(RadioButton radioButton) {
        return radioButton.getText().toString();
    }

    public String getSpinnerText(Spinner spinner) {
        // A null spinner, or one with no items, gives "" without calling getSelectedItem.
        return spinner != null && spinner.getCount() > 0 ? spinner.getSelectedItem().toString() : "";
    }

    public String getTextSafely(final TextView textView) {
        if (textView == null) return "";
        // Any exception while reading the text is printed, and "" is returned.
        try {
            return textView.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();

            return "";
        }
    }

    public View findView(int id) {
        // Valid only after onCreateView has assigned rootView.
        return rootView.findViewById(id);
    }

    public View findViewIn(View view, int id) {
        return view.findViewById(id);
    }

    public void setTextById(int viewId, String value) {
        try {
            View view = rootView.findViewById(viewId);
            if (view != null) {
                // EditText and Button both extend TextView, so an EditText also matches the
                // TextView check and gets the same value set a second time.
                if (view instanceof EditText) {
                    EditText et = (EditText) view;
                    et.setText(value);
                }
                if (view instanceof TextView) {
                    TextView et = (TextView) view;
                    et.setText(value);
                }
                if (view instanceof Button) {
                    Button et = (Button) view;
                    et.setText(value);
                }
            } else {
                // A missing id is reported through showToast rather than thrown.
                showToast("Cant not find view");
            }
        } catch (Exception e) {
            showToast("Cant not find view");
        }

    }

    public String getTextOrEmptyById(int viewId) {
        try {
            // If the id names a view that is not an EditText, the cast throws; that exception is
            // caught and reported, and "" is returned.
            EditText et = (EditText) rootView.findViewById(viewId);
            if (et != null) {
                return et.getText().toString();
            }
        } catch (Exception e) {
            showToast("Cant not find view");
        }
        return "";
    }

    /**
     * Same lookup as getTextOrEmptyById, except that it returns null instead of "" when the view
     * is missing or is not an EditText.
     */
    public String getTextById(int viewId) {
        try {
            EditText et = (EditText) rootView.findViewById(viewId);
            if (et != null) {
                return et.getText().toString();
            }
        } catch (Exception e) {
            showToast("Cant not find view");
        }
        return null;
    }

    public void showMessage(String message) {
        ViewUtils.displayMessage(getActivity(), message);
    }



    public void showAlert(String message) {

        ViewUtils.displayMessage(getActivity(),message);
    }
    @Override
    public void showLoading() {
        // progressDialog exists only after onCreateView, so this must not be called earlier while
        // showProgress is true.
        if (showProgress)
            progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // hide keeps the dialog instance for later show calls; the dialog is cancelled only in
        // onDestroy.
        if (showProgress)
            progressDialog.hide();
    }

    public abstract int getLayoutId();
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {

        rootView = inflater.inflate(getLayoutId(), container, false);

        // A new dialog is built on every view creation, using the cacheEnabled value current at
        // that moment.
        progressDialog = UiUtils.createWaitDialog(getActivity(), cacheEnabled);

        initViews(rootView);

        // Hides the soft keyboard of whichever view currently has focus in the activity.
        hideKeyboard();

        return rootView;
    }

    public ProgressDialog progressDialog;

    public boolean isNetworkAvailable(){
        return NetworkUtils.isConnected(getContext());
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onPause() {
        try {

            if (getActivity().getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
            }
            // onBeforePause runs before super.onPause; an exception from either call is printed
            // rather than propagated.
            onBeforePause();
            super.onPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    public void onViewDestroyed() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The subclass hook runs after the superclass has torn down the view.
        onViewDestroyed();

    }

    @Override
    public void onDestroy() {
        // progressDialog is still null if the view was never created.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        super.onDestroy();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CallbackHost) {
            ((Callback) context).onCallback();
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Clears the loading state once the activity exists, and before the onPostCreate hook
        // runs.
        setLoading(false);
        onPostCreate();
    }


    public interface ViewCallback {

    }


}
