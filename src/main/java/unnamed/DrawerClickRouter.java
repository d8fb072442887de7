package unnamed;

import io.reactivex.disposables.Disposable;

/** Routes the drawer's clicks to the navigator while the main screen runs; shows home on a first start. */
public class DrawerClickRouter {

    public final MenuItemClicks menuItemClicks;
    public final Navigator navigator;
    public boolean showHome;
    public Disposable subscription;

    public DrawerClickRouter(MenuItemClicks menuItemClicks, Navigator navigator, boolean isFirstStart) {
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
        if (subscription != null) subscription.dispose();
        subscription = null;
    }
}
