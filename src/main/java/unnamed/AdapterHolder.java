package unnamed;

import android.widget.BaseAdapter;

/** A content holder that lists an adapter's items and reports item clicks. */
public interface AdapterHolder extends ViewHolderProvider {
    void setAdapter(BaseAdapter adapter);

    void setItemClickListener(OnItemClickListener2 listener);

    default void setOnItemClickListener(OnItemClickListener2 listener) {
        setItemClickListener(listener);
    }
}
