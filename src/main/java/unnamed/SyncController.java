package unnamed;

/** Routes the drawer's clicks to the navigator while the main screen runs; shows home on a first start. */
public class SyncController {

    public final MenuItemClicks menuItemClicks;
    public final Navigator navigator;
    public boolean showHome;
    public Runnable subscription;

    public SyncController(MenuItemClicks menuItemClicks, Navigator navigator, boolean isFirstStart) {
        this.menuItemClicks = menuItemClicks;
        this.navigator = navigator;
        this.showHome = isFirstStart;
    }

    public void start() {
        subscription = menuItemClicks.observeClicks().subscribe(navigator::onMenuItem);
        if (showHome) {
            showHome = false;
            navigator.showFragment(HomeHelper.createHomeFragment());
        }
    }

    public void stop() {
        if (subscription != null) subscription.run();
        subscription = null;
    }
}
