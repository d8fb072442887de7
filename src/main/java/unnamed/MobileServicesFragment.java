package unnamed;

import java.util.ArrayList;

/** The phone services (manual pay, SIM, bulk top-up, internet activation). */
public class MobileServicesFragment extends MainListFragment {
    @Override
    public ArrayList<DashboardItem> getItems() {
        return MenuFactory.getSimItems();
    }
}
