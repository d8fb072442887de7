package unnamed;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class ServicesSection extends MainListFragment {


    @Override
    public ArrayList<DashboardItem> getItems() {
        return MenuFactory.getCurrencyItems();
    }
    @Override
    public Drawable getHeaderImage() {
        return null;
    }
}
