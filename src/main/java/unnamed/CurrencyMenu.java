package unnamed;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/** The currency menu: selling and buying currency, and the live rates where the config shows them. */
public class CurrencyMenu extends MainListFragment {


    @Override
    public ArrayList<DashboardItem> getItems() {
        return MenuFactory.getCurrencyItems();
    }
    @Override
    public Drawable getHeaderImage() {
        return null;
    }
}
