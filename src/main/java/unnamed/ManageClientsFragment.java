/*
 * Supplies the client menu, freshly built by MenuFactory, to the shared list fragment.
 */
package unnamed;

import java.util.ArrayList;

/** The client management menu. */
public class ManageClientsFragment extends MainListFragment {
    @Override
    public ArrayList<DashboardItem> getItems() {
        return MenuFactory.getClientItems();
    }
}
