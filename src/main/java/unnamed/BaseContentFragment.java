/*
 * Inflates a screen's layout, creates its wait dialog, then calls the view hooks in order, and
 * shows or hides that dialog for loading.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the menu lists and the dashboard chart. Inflates getContentLayoutId() (or getLayoutId()) and hands the
 * root to both view hooks, onViewCreated(root) and initViews(root).
 */
public abstract class BaseContentFragment extends BaseFragment implements LoadingView {

    public View rootView;
    public android.app.ProgressDialog progressDialog;

    public int getContentLayoutId() {
        return 0;
    }

    public void onViewCreated(View root) {
    }

    public void initViews(View root) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A nonzero getContentLayoutId() wins; otherwise the inherited getLayoutId() is used.
        int layoutId = getContentLayoutId() != 0 ? getContentLayoutId() : getLayoutId();
        rootView = inflater.inflate(layoutId, container, false);
        // Created before the hooks, so onViewCreated and initViews may already call showLoading.
        progressDialog = UiUtils.createWaitDialog(getActivity(), false);
        onViewCreated(rootView);
        initViews(rootView);
        return rootView;
    }

    public Context getActivityContext() {
        return getActivity();
    }

    @Override
    public void showLoading() {
        // progressDialog exists only after onCreateView, so loading calls need the view first.
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.hide();
    }

    public void showToast(String message) {
        // Messages go through ErrorReporter rather than through displayMessage.
        ErrorReporter.report(getActivity(), message);
    }
}
