/*
 * Drives a form screen from layout to server answer. initViews runs onViewCreated, wires the
 * submit button to validateInput and onSubmit, then calls onShow and showTutorial; submitting
 * serializes buildRequest() to JSON and sends it to getEntityName() through apiClient, as a
 * multipart request when attachments is non-empty. Both answers hide the wait dialog first, then
 * go to onSuccess or showError. Many helpers simply forward to inherited text and view methods.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.valrodex.benateef.R;
import com.valrodex.payment.entities.Session;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the order and payment forms. The view hook onViewCreated(root) gets the inflated layout; the submit
 * button (btnSubmit) runs validateInput() and then onSubmit(), which by default sends at once; submitRequest(op)
 * builds the entity (buildRequest()) and sends it to getEntityName() through ApiClient, with the attachments as a
 * multipart request when there are any; the answer goes to onSuccess(response, target) or showError(message).
 */
public abstract class BaseFormFragment<T> extends BaseLoadingFragment {

    /**
     * Read at construction and again in initViews, so the form sees the session that is current
     * when its view is built.
     */
    public Session session = SessionManager.getSession();
    public ApiClient apiClient = new ClientQuery();
    /**
     * Any entry here switches sendRequest from executeApi to executeMultipart.
     */
    public Map<String, FileUpload> attachments = new HashMap<>();
    public Class<?> entityClass;
    public boolean ready, initializing, initialized, viewReady, viewBound, customButtons, hasToolbar, hasCardMenu, useProfile;

    /** The server entity that the form posts. */
    public String getEntityName() {
        return null;
    }

    /** The entity to post. */
    public Object buildRequest() {
        return null;
    }

    public void onViewCreated(View view) {
    }

    public void onShow() {
    }

    public void showTutorial() {
    }

    public void clearInputs() {
    }

    public boolean validateInput() {
        return true;
    }

    /** Submit pressed and the input valid: sends at once unless the form asks first. */
    public void onSubmit() {
        submitRequest(0);
    }

    public void onSuccess(String response, String target) {
        showMessage("تم ارسال الطلب بنجاح");
    }

    @Override
    public void initViews(View view) {
        rootView = view;
        session = SessionManager.getSession();
        onViewCreated(view);
        View submit = view.findViewById(R.id.btnSubmit);
        // Hides the keyboard, then calls onSubmit only when validateInput() passes.
        if (submit != null) submit.setOnClickListener(v -> {
            hideKeyboard();
            if (validateInput()) onSubmit();
        });
        onShow();
        showTutorial();
    }

    public void submitRequest(int opType) {
        // Both hooks are read at submit time; the defaults give a null target and a null entity.
        sendRequest(opType, getEntityName(), buildRequest());
    }

    public void sendRequest(int opType, String target, Object entity) {
        // Shown before the call; each callback path hides it before handing on.
        showLoading();
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onSuccess(String response) {
                hideLoading();
                // onSuccess receives the target the request went to alongside the response.
                BaseFormFragment.this.onSuccess(response, target);
            }

            @Override
            public void onError(String error) {
                hideLoading();
                showError(error);
            }
        };
        String json = GsonProvider.get().toJson(entity);
        if (attachments.isEmpty()) apiClient.executeApi(target, opType, json, callback);
        else apiClient.executeMultipart(target, opType, attachments, json, callback);
    }

    /** Asks, then validates and sends. */
    public void showConfirmDialog(String title, String message) {
        DialogHelper.showConfirmDialog(getContext(), title, message, () -> {
            // Goes straight to submitRequest(0), so an overridden onSubmit is bypassed on this
            // path.
            if (validateInput()) submitRequest(0);
        });
    }

    public boolean canProceed() {
        // Without a connection, a fixed message is shown and false is returned.
        if (isNetworkAvailable()) return true;
        showMessage("تعذر الاتصال بالانترنت");
        return false;
    }

    public void exit() {
        goBack();
    }

    public void setEntityClass(Class<?> entityClass) {
        this.entityClass = entityClass;
    }

    public void showProgress(boolean cancelable) {
        // The cancelable flag is set on the dialog before showing; showLoading still does nothing
        // when showProgress is false.
        if (progressDialog != null) progressDialog.setCancelable(cancelable);
        showLoading();
    }

    public void hideProgress(boolean cancelable) {
        hideLoading();
    }

    public void setControlsEnabled(boolean enabled) {
        View submit = rootView == null ? null : rootView.findViewById(R.id.btnSubmit);
        // Only the submit button is toggled; before the view exists nothing happens.
        if (submit != null) submit.setEnabled(enabled);
    }

    public void loadImage(Uri uri, ImageView imageView) {
        try {
            imageView.setImageBitmap(BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(uri)));
        } catch (FileNotFoundException e) {
            // A missing image shows a fixed toast and leaves the ImageView unchanged.
            showToast("لم يتم العثور على الصورة");
        }
    }

    public void startForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public Bundle getArgs() { return getArguments(); }
    public Context getHostContext() { return getActivity(); }
    /**
     * Both the title and the code come from getTitle().
     */
    public String getServiceTitle() { return getTitle(); }
    public String getServiceCode() { return getTitle(); }

    public View findView(View parent, int id) { return parent.findViewById(id); }
    public View findViewById(View parent, int id) { return parent.findViewById(id); }
    public View findChild(View parent, int id) { return parent.findViewById(id); }
    public void setText(int id, String text) { setTextById(id, text); }

    public String getText(EditText field) { return getTextOrEmpty(field); }
    public String readText(EditText field) { return getTextOrEmpty(field); }
    public String getFieldText(EditText field) { return getTextOrEmpty(field); }
    public String getSelectedText(Spinner spinner) { return getSpinnerText(spinner); }

    /** The field as a number, 0 when it holds none. */
    public double parseAmount(EditText field) {
        try {
            // Surrounding spaces are trimmed: " 12.5 " gives 12.5, while "" or "abc" gives 0.
            return Double.parseDouble(getTextOrEmpty(field).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Unlike parseAmount and getLongValue, empty or non-numeric text throws NumberFormatException.
     */
    public long parseLong(EditText field) { return Long.parseLong(field.getText().toString()); }
}
