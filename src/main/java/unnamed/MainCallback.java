package unnamed;

/** Shows a menu item's screen. */
public interface MainCallback {
    void navigateTo(BaseFragment fragment);
}
