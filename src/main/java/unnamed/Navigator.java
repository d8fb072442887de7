/*
 * Drives the main screen's navigation. Every fragment route, including the several alias methods,
 * ends in showFragment. That method replaces the container's fragment, adds a back stack entry
 * named after the fragment's simple class name, and closes the drawer. Drawer item ids pick a
 * fragment, start a separate activity, or log out. attachDrawer is optional, and without it the
 * drawer-closing steps are skipped.
 */
package unnamed;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;

import com.valrodex.benateef.R;
import com.valrodex.payment.ui.launch.AboutUsActivity;
import com.valrodex.payment.ui.launch.CurrencyRatesActivity;
import com.valrodex.payment.ui.settings.SettingActivity;

/** The main screen's navigator: shows a screen in the container, closing the drawer. */
public class Navigator implements MainCallback {

    public final AppCompatActivity activity;
    public DrawerLayout drawerLayout;

    public Navigator(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void attachDrawer(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    public void showFragment(BaseFragment fragment) {
        // A null fragment does nothing at all: no transaction is committed and the drawer is not
        // closed here.
        if (fragment == null) return;
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.containerView, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName()).commit();
        // The null check lets this navigator work on screens where attachDrawer was never called.
        if (drawerLayout != null) drawerLayout.closeDrawer(GravityCompat.START);
    }

    // Item navigation under the names the menus' hosts use.
    @Override public void navigateTo(BaseFragment fragment) { showFragment(fragment); }
    public void onItemSelected(BaseFragment fragment) { showFragment(fragment); }
    public void onItemClick(BaseFragment fragment) { showFragment(fragment); }
    public void navigate(BaseFragment fragment) { showFragment(fragment); }
    public void open(BaseFragment fragment) { showFragment(fragment); }

    public void openNotifications() {
        showFragment(new NotificationFragment());
    }

    /** Refreshes the reference tables and the balance. */
    public void syncData() {
        // Passes the fragment manager, presumably so the sync can show its own dialog in this
        // activity.
        CacheSyncManager.syncNow(activity.getSupportFragmentManager());
    }

    /** Routes a drawer item. */
    public void onMenuItem(int id) {
        if (id == R.id.drawer_home) showFragment(HomeHelper.createHomeFragment());
        else if (id == R.id.drawer_services) showFragment(ServicesListFragment.newInstance());
        else if (id == R.id.drawer_reports) showFragment(new TopMenu());
        else if (id == R.id.drawer_profile) showFragment(ProfileFragment.newInstance(true));
        else if (id == R.id.drawer_notifications) openNotifications();
        else if (id == R.id.drawer_instructions) showFragment(new InstructionListFragment());
        else if (id == R.id.drawer_rates) activity.startActivity(new Intent(activity, CurrencyRatesActivity.class));
        else if (id == R.id.drawer_settings) activity.startActivity(new Intent(activity, SettingActivity.class));
        else if (id == R.id.drawer_about) activity.startActivity(new Intent(activity, AboutUsActivity.class));
        else if (id == R.id.drawer_logout) {
            // Logout clears the session and the saved dashboard before the login screen starts, so
            // nothing of the old account stays behind for the next user.
            SessionManager.clearSession();
            SessionStore.saveDashboard(null); // the account's chart figures go with its session
            activity.startActivity(new Intent(activity, com.valrodex.payment.ui.activities.LoginActivity.class));
            // Finishing this activity removes it from the task, so Back on the login screen cannot
            // return to the logged-out main screen.
            activity.finish();
        }
        // Runs for every id, including ids that match no branch, so an unknown item still closes
        // the drawer.
        if (drawerLayout != null) drawerLayout.closeDrawer(GravityCompat.START);
    }
}
