package unnamed;

import java.util.List;

/** The report gallery's tiles: each item's icon and title. */
public class GalleryAdapter extends ServiceAdapter {

    public GalleryAdapter(int layoutResId, List<DashboardItem> items) {
        super(layoutResId, items);
    }
}
