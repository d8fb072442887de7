package unnamed;

import java.util.ArrayList;

/** The transfer services (transfer, withdraw, send). */
public class TransferMenu extends MainListFragment {
    @Override
    public ArrayList<DashboardItem> getItems() {
        return MenuFactory.getTransferItems();
    }
}
