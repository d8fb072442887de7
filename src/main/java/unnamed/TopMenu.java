/*
 * Shows a dashboard list of the report menu items, using the menu_top header layout and no RSS.
 */
package unnamed;

import com.valrodex.benateef.R;

import java.util.ArrayList;

public class TopMenu extends MainListFragment {

    @Override
    public ArrayList<DashboardItem> getItems() {
        return MenuFactory.getReportItems();
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.menu_top;
    }

    /**
     * Returns false, which turns off the base list's RSS option for this menu.
     */
    @Override
    public boolean hasRss() {
        return false;
    }


}
