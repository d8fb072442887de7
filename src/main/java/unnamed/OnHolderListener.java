/*
 * Callback for a tap on an adapter's item, with its view and position.
 */
package unnamed;

import android.view.View;

public interface OnHolderListener {
    void onItemClick(Object adapter, View view, int position);

}
