/*
 * Drives MainActivity under Robolectric after signing in through AppSteps.signIn against
 * StandInServer, and checks which fragment fills containerView after tabs, dashboard circles, the
 * services list, the drawer, the options menu and back presses. It also checks that the balance
 * refresh and the sync copy the server's rows into the local DaoSession tables, comparing counts
 * with the server database read directly over JDBC. The server is started before each test and
 * stopped after it, so signIn always has a live server. Clicks are followed by idle so that work
 * posted to the main looper has run before anything is asserted.
 */
package com.valrodex.payment.ui.activities;

import static com.valrodex.payment.AppSteps.await;
import static com.valrodex.payment.AppSteps.logOut;
import static com.valrodex.payment.AppSteps.signIn;
import static com.valrodex.payment.AppSteps.startServer;
import static com.valrodex.payment.AppSteps.stopServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.github.mikephil.charting.data.PieEntry;
import com.valrodex.benateef.R;
import com.valrodex.payment.application.Francy;
import com.valrodex.payment.db.entities.DaoSession;

import java.sql.ResultSet;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;
import unnamed.AccountBalanceFragment;
import unnamed.DashboardChartFragment;
import unnamed.DashboardFragment;
import unnamed.InstructionListFragment;
import unnamed.MobileTopupFragment;
import unnamed.ManageClientsFragment;
import unnamed.MenuFactory;
import unnamed.NotificationFragment;
import unnamed.ProfileFragment;
import unnamed.ServicesListFragment;
import unnamed.SessionStore;
import unnamed.TopupFragment;
import unnamed.TopMenu;

/** The main screen: dashboard, balance, tabs, the dashboard circles, the services list, the drawer, sync and back. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

    @Before
    public void before() throws Exception {
        // signIn and every later request need the server running, so it starts before each test.
        startServer();
    }

    @After
    public void after() {
        stopServer();
    }

    /**
     * Runs every task queued on the main looper, so fragment transactions and handlers posted by a
     * click are done before the next assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Whichever fragment currently sits in containerView; tests check its type to tell which
     * screen is showing.
     */
    static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.containerView);
    }

    /** The first view under root whose text is the given text. */
    static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // A missing label fails here with the text in the message, rather than later as an index
        // error.
        assertTrue("no view with " + text, !found.isEmpty());
        return found.get(0);
    }

    static void click(View view) {
        view.performClick();
        // Idles after the click because its effects are posted to the main looper.
        idle();
    }

    static long serverCount(String table) throws Exception {
        // Reads the single COUNT(*) row straight from the server database, so local table counts
        // can be compared with the server's own figures.
        try (ResultSet rs = StandInServer.db.createStatement().executeQuery("SELECT COUNT(*) FROM " + table)) {
            rs.next();
            return rs.getLong(1);
        }
    }

    static View tab(MainActivity main, int position) {
        ArrayList<View> tabs = new ArrayList<>();
        // Every bottom navigation item shares the id bottom_navigation_container, which
        // findViewById would match only once, so collect walks the whole tree and returns the
        // items in child order; position 0 is the first tab.
        collect(main.findViewById(R.id.navigation), R.id.bottom_navigation_container, tabs);
        return tabs.get(position);
    }

    static void collect(View v, int id, ArrayList<View> into) {
        // The view itself is checked before its children, and children are visited by index, so
        // matches come back depth-first in layout order.
        if (v.getId() == id) into.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, into);
    }

    @Test
    public void signInLandsOnTheDashboardWithTheNameAndBalance() throws Exception {
        MainActivity main = signIn("agent", "1234");
        assertTrue(shown(main) instanceof DashboardFragment);
        View root = shown(main).getView();
        // The balance arrives from a server call after the screen shows, so the test waits for its
        // text; the user name is already set and is asserted at once.
        await(() -> ((TextView) root.findViewById(R.id.tvBalance)).getText().toString().equals("رصيدك الحالي: 100000"));
        assertEquals("محل الأمل", ((TextView) root.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals("محل الأمل", main.userNameTextView.getText().toString());
    }

    @Test
    public void theFabRefreshesTheBalanceAfterTheServerChangedIt() throws Exception {
        MainActivity main = signIn("agent", "1234");
        View root = shown(main).getView();
        TextView balance = root.findViewById(R.id.tvBalance);
        await(() -> balance.getText().toString().equals("رصيدك الحالي: 100000"));
        // Credits 2500 to account 1001 directly in the server database, behind the app's back, so
        // only a fresh fetch can show it.
        StandInServer.db.createStatement().execute("INSERT INTO Voucher(AccountID, CurrencyID, Debit, Credit, Date, DocType, Note)"
                + " VALUES(1001, 1, 0, 2500, CURRENT_TIMESTAMP, 'Deposit', '')");
        click(root.findViewById(R.id.fab));
        // The toast marks the end of the refresh; the expected 102500 is the starting 100000 plus
        // the 2500 credit.
        await(() -> ShadowToast.showedToast("تم تحديث الرصيد بنجاح"));
        assertEquals("رصيدك الحالي: 102500", balance.getText().toString());
    }

    @Test
    public void eachTabShowsItsScreenWithItsTitle() throws Exception {
        MainActivity main = signIn("agent", "1234");
        TextView title = main.findViewById(R.id.toolbar_title);
        // Tabs 1, 2 and 3 map to the services list, TopMenu and the profile, and tab 0 goes back
        // to the dashboard; only the services tab's toolbar title is checked.
        click(tab(main, 1));
        assertTrue(shown(main) instanceof ServicesListFragment);
        assertEquals("جميع الخدمات", title.getText().toString());
        click(tab(main, 2));
        assertTrue(shown(main) instanceof TopMenu);
        click(tab(main, 3));
        assertTrue(shown(main) instanceof ProfileFragment);
        click(tab(main, 0));
        assertTrue(shown(main) instanceof DashboardFragment);
    }

    @Test
    public void aDashboardCircleOpensItsGridAndTheChosenScreen() throws Exception {
        MainActivity main = signIn("agent", "1234");
        // The mobile circle opens a dialog whose grid must hold exactly the items MenuFactory
        // lists for mobile offers.
        click(shown(main).getView().findViewById(R.id.ivMobile));
        GridView grid = main.findViewById(R.id.dialogplus_list);
        assertEquals(MenuFactory.getMobileOfferItems().size(), grid.getAdapter().getCount());
        // Clicks the first grid item, which must open TopupFragment and dismiss the dialog, so its
        // grid is no longer found in the activity.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        idle();
        assertTrue(shown(main) instanceof TopupFragment);
        assertNull(main.findViewById(R.id.dialogplus_list));
    }

    @Test
    public void theServicesListOpensTheChosenService() throws Exception {
        MainActivity main = signIn("agent", "1234");
        click(tab(main, 1));
        RecyclerView list = shown(main).getView().findViewById(R.id.rv_list);
        // The first row of the services list leads to MobileTopupFragment.
        click(list.getChildAt(0));
        assertTrue(shown(main) instanceof MobileTopupFragment);
    }

    @Test
    public void theDrawerOpensTheChosenScreen() throws Exception {
        MainActivity main = signIn("agent", "1234");
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opens the drawer without animation so its items can be clicked at once.
        drawer.openDrawer(GravityCompat.START, false);
        // The text match is the item's label, so the test clicks its parent, the menu row.
        click((View) withText(main.findViewById(R.id.nav_view), "التعليمات").getParent());
        assertTrue(shown(main) instanceof InstructionListFragment);
    }

    @Test
    public void syncFillsTheLocalTablesFromTheServer() throws Exception {
        MainActivity main = signIn("agent", "1234");
        DaoSession dao = Francy.getInstance().getDaoSession();
        // Emptying the local services table first means the count equality below can only hold if
        // the sync refilled it.
        dao.getServiceDao().deleteAll();
        click(main.findViewById(R.id.ab_sync));
        // A non-empty exchanger table is the signal that the sync has finished.
        await(() -> dao.exchangerDao.count() > 0);
        assertEquals(serverCount("ServiceInfo"), dao.getServiceDao().count());
        assertEquals(serverCount("WERegion"), dao.regionDao.count());
        assertEquals(serverCount("Bagat"), dao.getYMOfferDao().count());
        assertEquals(serverCount("Faction"), dao.factionDao.count());
        assertEquals(serverCount("Exchanger"), dao.exchangerDao.count());
        // The sync dialog, added under the tag "sync", must be gone once the sync ends.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("sync"));
    }

    @Test
    public void backOnTheDashboardAsksAndLeavesTheApp() throws Exception {
        MainActivity main = signIn("agent", "1234");
        // Back on the dashboard does not leave straight away; it shows a confirmation dialog.
        main.onBackPressed();
        idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ((AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backLeavesAnInnerScreenAndClosesAnOpenDrawerWithoutAsking() throws Exception {
        MainActivity main = signIn("agent", "1234");
        // Tab 2 is the reports menu, TopMenu.
        click(tab(main, 2));
        RecyclerView list = shown(main).getView().findViewById(R.id.rv_list);
        click(list.getChildAt(1)); // the row under the header: the first report
        assertTrue(shown(main) instanceof AccountBalanceFragment);
        // Back from a report returns to TopMenu without any dialog.
        main.onBackPressed();
        idle();
        assertTrue(shown(main) instanceof TopMenu);
        click(tab(main, 0));
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed(); // closes the drawer (its animation does not run here) and asks nothing
        idle();
        assertTrue(shown(main) instanceof DashboardFragment);
        // The latest dialog is either null or not an AlertDialog, so no confirmation was shown for
        // this back press.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertFalse(main.isFinishing());
    }

    @Test
    public void sessionTypesOneAndFiveHaveTheirOwnHomeAndNoTabs() throws Exception {
        // Setting the user's Type to 5 on the server before signing in makes TopMenu the home
        // screen and hides the bottom navigation.
        StandInServer.db.createStatement().execute("UPDATE Users SET Type=5 WHERE UserName='agent'");
        MainActivity main = signIn("agent", "1234");
        assertTrue(shown(main) instanceof TopMenu);
        assertEquals(View.GONE, main.findViewById(R.id.navigation).getVisibility());
        // With Type 1 a fresh sign-in lands on ManageClientsFragment instead.
        StandInServer.db.createStatement().execute("UPDATE Users SET Type=1 WHERE UserName='agent'");
        main = signIn("agent", "1234");
        assertTrue(shown(main) instanceof ManageClientsFragment);
    }

    @Test
    public void theOptionsMenuOpensTheNotifications() throws Exception {
        MainActivity main = signIn("agent", "1234");
        // The notifications action is clicked as a view in the action bar, not through
        // onOptionsItemSelected.
        click(main.findViewById(R.id.ab_notifications));
        assertTrue(shown(main) instanceof NotificationFragment);
    }

    @Test
    public void syncWithTheServerDownClosesItsDialogAndKeepsTheLocalTables() throws Exception {
        MainActivity main = signIn("agent", "1234");
        DaoSession dao = Francy.getInstance().getDaoSession();
        // A first sync with the server up fills the local tables, so there is data to keep.
        click(main.findViewById(R.id.ab_sync));
        await(() -> dao.exchangerDao.count() > 0);
        // The server's count is read while the server is still running.
        long exchangers = serverCount("Exchanger");
        StandInServer.stop();
        click(main.findViewById(R.id.ab_sync));
        // With the server stopped, the second sync must still dismiss its dialog; the exchanger
        // count must be unchanged, so a failed sync leaves the local rows in place.
        await(() -> main.getSupportFragmentManager().findFragmentByTag("sync") == null);
        assertEquals(exchangers, dao.exchangerDao.count());
    }

    /** The chart report's only entry, opened from the reports tab. */
    static PieEntry chartEntry(MainActivity main) throws Exception {
        // Opens the reports tab and finds the chart report row by its label.
        click(tab(main, 2));
        RecyclerView list = shown(main).getView().findViewById(R.id.rv_list);
        View row = withText(list, "تقرير بياني");
        while (row.getParent() != list) row = (View) row.getParent();
        // The climb above leaves row at the RecyclerView's direct child, the item view, which is
        // the one clicked.
        click(row);
        DashboardChartFragment chart = (DashboardChartFragment) shown(main);
        // Chart data is loaded after the fragment shows, so the test waits for it; then exactly
        // one pie entry is required.
        await(() -> chart.chart.getData() != null);
        assertEquals(1, chart.chart.getData().getDataSet().getEntries().size());
        return chart.chart.getData().getDataSet().getEntries().get(0);
    }

    @Test
    public void afterLogoutTheNextAccountsChartShowsItsOwnFigures() throws Exception {
        SessionStore.saveDashboard(null); // as in a fresh process
        // Debits 700 on account 1001, the agent's, and 300 on account 1002, which the test expects
        // on the center user's chart.
        StandInServer.db.createStatement().execute("INSERT INTO Voucher(AccountID, CurrencyID, Debit, Credit, Date, DocType, Note)"
                + " VALUES(1001, 1, 700, 0, CURRENT_TIMESTAMP, 'تسديد', ''), (1002, 1, 300, 0, CURRENT_TIMESTAMP, 'حوالات', '')");
        MainActivity agent = signIn("agent", "1234");
        // The agent's chart must show 700.
        assertEquals(700f, chartEntry(agent).getValue(), 0.001);
        logOut(agent);
        assertNull(unnamed.SessionManager.getAccessToken()); // the token goes with the session
        // The center user, signed in after the logout, must see 300 and not the agent's 700, so no
        // dashboard data may carry over from the earlier session.
        assertEquals(300f, chartEntry(signIn("center", "1234")).getValue(), 0.001);
    }
}
