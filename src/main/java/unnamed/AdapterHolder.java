package unnamed;

import android.widget.BaseAdapter;

/** A content holder that lists an adapter's items and reports item clicks. */
public interface AdapterHolder extends ViewHolderProvider {
    void setAdapter(BaseAdapter adapter);

    void setItemClickListener(OnHolderListener listener);

    default void setOnItemClickListener(OnHolderListener listener) {
        setItemClickListener(listener);
    }
}
