package unnamed;

import android.view.View;

public interface OnItemClickListener2 {
    void onItemClick(Object adapter, View view, int position);

}
