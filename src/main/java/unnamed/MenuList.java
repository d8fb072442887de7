package unnamed;

import java.util.ArrayList;

/** A menu: its items in display order. */
public class MenuList extends ArrayList<DashboardItem> {
}
