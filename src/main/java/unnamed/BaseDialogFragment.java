/*
 * Inflates each dialog's layout, passes the root to initViews, and keeps it in rootView for
 * setViewText.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Base of the app's dialogs: inflates getLayoutId() and hands the root to initViews(root). */
public abstract class BaseDialogFragment extends DialogFragment {

    public View rootView;

    public abstract int getLayoutId();

    public abstract void initViews(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView stays null until this runs, so setViewText needs the view created first.
        rootView = inflater.inflate(getLayoutId(), container, false);
        initViews(rootView);
        return rootView;
    }

    public Activity getHostContext() {
        return getActivity();
    }

    public void setViewText(int id, String text) {
        TextView view = rootView.findViewById(id);
        // An id that matches no view is ignored.
        if (view != null) view.setText(text);
    }

    public void showMessage(String message) {
        // Messages are shown through ViewUtils.displayMessage with the host activity.
        ViewUtils.displayMessage(getActivity(), message);
    }
}
