/*
 * One entry in the app's menus or one section of the dashboard. Menu entries use the title,
 * fragment and icon constructors, which all end in the five-argument one and leave itemType at 0.
 * Sections use the itemType constructor, and DashboardAdapter reads that value to choose a layout.
 * The screen is held as a ready fragment instance, and the four accessors at the end all return
 * it.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/** A menu entry (code, title, screen, icon, description), or a section of the dashboard (view type, span). */
public class DashboardItem {

    /** The dashboard's sections: header, ticker, action circles, slider, account list; each spans the grid's 4 columns. */
    public static final List<DashboardItem> ITEMS = Arrays.asList(new DashboardItem(1), new DashboardItem(8),
            new DashboardItem(2), new DashboardItem(3), new DashboardItem(6));

    public String tag;
    public String title;
    public BaseFragment fragment;
    public int icon;
    public String description;
    public int itemType;
    /**
     * There is no setter for spanSize, so every item keeps 4.
     */
    public int spanSize = 4;

    /**
     * Every field keeps its default. itemType 0 falls to the adapter's default layout.
     */
    public DashboardItem() {
    }

    /**
     * Used for dashboard sections. Title, fragment and tag stay null and icon stays 0.
     */
    public DashboardItem(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Gives an entry with no tag and no description.
     */
    public DashboardItem(String title, BaseFragment fragment, int icon) {
        this(null, title, fragment, icon, null);
    }

    public DashboardItem(String title, BaseFragment fragment, int icon, String description) {
        this(null, title, fragment, icon, description);
    }

    public DashboardItem(String tag, String title, BaseFragment fragment, int icon) {
        this(tag, title, fragment, icon, null);
    }

    /**
     * Every menu constructor ends here and never sets itemType, so menu entries all have type 0.
     */
    public DashboardItem(String tag, String title, BaseFragment fragment, int icon, String description) {
        this.tag = tag;
        this.title = title;
        this.fragment = fragment;
        this.icon = icon;
        this.description = description;
    }

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getIcon() { return icon; }
    public void setIcon(int icon) { this.icon = icon; }
    public String getDescription() { return description; }
    public int getItemType() { return itemType; }
    public int getSpanSize() { return spanSize; }
    public BaseFragment getFragment() { return fragment; }
    public void setFragment(BaseFragment fragment) { this.fragment = fragment; }

    // The screen to open, under the names the menus' hosts use.
    public BaseFragment createFragment() { return fragment; }
    public BaseFragment getTarget() { return fragment; }
    public BaseFragment getCode() { return fragment; }
    public BaseFragment getId() { return fragment; }
}
