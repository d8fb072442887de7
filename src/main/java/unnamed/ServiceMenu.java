/*
 * Shows a dashboard list filled with the transfer menu items.
 */
package unnamed;

import java.util.ArrayList;

public class ServiceMenu extends MainListFragment {

    @Override
    public ArrayList<DashboardItem> getItems() {
        return MenuFactory.getTransferItems();
    }

}
