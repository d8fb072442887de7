package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** The dialog's content holder: makes the content view and holds its header and footer. */
public interface ViewHolderProvider {
    View createView(LayoutInflater inflater, ViewGroup parent);

    View getGridView();

    void setBackgroundRes(int resource);

    void setOnKeyListener(View.OnKeyListener keyListener);

    void addHeader(View header);

    void addFooter(View footer);

    default View getView(LayoutInflater inflater, ViewGroup parent) {
        return createView(inflater, parent);
    }

    default View getInflatedView() {
        return getGridView();
    }
}
