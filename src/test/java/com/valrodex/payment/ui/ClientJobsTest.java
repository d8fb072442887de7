package com.valrodex.payment.ui;

import static com.valrodex.payment.AppSteps.await;
import static com.valrodex.payment.AppSteps.balance;
import static com.valrodex.payment.AppSteps.serverValue;
import static com.valrodex.payment.AppSteps.show;
import static com.valrodex.payment.AppSteps.signIn;
import static com.valrodex.payment.AppSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.valrodex.benateef.R;
import com.valrodex.payment.AppSteps;
import com.valrodex.payment.entities.BalanceSheet;
import com.valrodex.payment.ui.activities.MainActivity;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.valrodex.payment.entities.Topup;
import com.valrodex.coredroid.entities.OpType;
import unnamed.ClientQuery;
import unnamed.ApiCallback;
import unnamed.GsonProvider;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StandInServer;
import unnamed.ClientCashDepositFragment;
import unnamed.ClientLicenseFragment;
import unnamed.ClientOperationsReportFragment;
import unnamed.ClientRightsFragment;
import unnamed.ClientStatementFragment;
import unnamed.ClientsFragment;
import unnamed.ItemPicker;
import unnamed.ManageClientsFragment;
import unnamed.QueryThread;
import unnamed.ReportFragment;
import unnamed.SessionManager;

/** Client management: the client menu, the clients list, their reports, devices, rights and cash deposits, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ClientJobsTest {

    @Before
    public void startServer() throws Exception {
        AppSteps.startServer();
        // QueryThread's flags are static and survive between tests in one JVM, so they are set
        // again before every test.
        QueryThread.alternate = false;
        QueryThread.enabled = true;
    }

    @After
    public void stopServer() {
        AppSteps.stopServer();
    }

    static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.containerView);
    }

    /** The texts of a list's rows, laid out as on a screen. */
    static List<String> rowTexts(RecyclerView list) {
        // Under Robolectric a RecyclerView creates no child rows until it is measured and laid
        // out. The exact 800×4000 size is tall enough to show every row the tests expect at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 4000);
        List<String> texts = new ArrayList<>();
        // Children are taken in layout order, so an index into the returned list is also a child
        // index of the RecyclerView, and tap relies on this.
        for (int i = 0; i < list.getChildCount(); i++) texts.add(texts(list.getChildAt(i)));
        return texts;
    }

    /**
     * Walks the views depth first and joins every TextView's text with single spaces. A row reads
     * as, for example, name, status and number in view order. Leaves that are not text give an
     * empty string, which can leave a double space in the middle.
     */
    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i))).append(' ');
        return all.toString().trim();
    }

    /** Taps the row of the menu that shows the title. */
    static void tap(MainActivity main, String title) {
        RecyclerView list = shown(main).getView().findViewById(R.id.rv_list);
        List<String> rows = rowTexts(list);
        assertTrue(rows.toString(), rows.contains(title));
        // If the title appears more than once, indexOf picks its first row.
        list.getChildAt(rows.indexOf(title)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the account picker of the field and chooses the account of that name. */
    static void pick(MainActivity main, View field, String name) throws Exception {
        field.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ItemPicker picker = null;
        // The loop does not stop at a match, so if several pickers are added, the last ItemPicker
        // in the manager's list is used.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof ItemPicker) picker = (ItemPicker) f;
        // The lambda below needs an effectively final variable, which is why the result is copied
        // here.
        ItemPicker shownPicker = picker;
        // The picker fills its list from the server, so the test waits for a first item before
        // searching by name.
        await(() -> shownPicker.adapter.getCount() > 0);
        int position = -1;
        // If two items share the name, the later one wins, since the loop keeps overwriting
        // position.
        for (int i = 0; i < shownPicker.items.size(); i++) if (shownPicker.items.get(i).Name.equals(name)) position = i;
        assertTrue(name, position >= 0);
        ((AlertDialog) shownPicker.getDialog()).getListView().performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        // With no dialog, or a dialog without a standard message view, the result is "" rather
        // than an exception, so awaitMessage can poll before any dialog shows.
        return message == null ? "" : message.getText().toString();
    }

    static void awaitMessage(String text) throws InterruptedException {
        await(() -> shownMessage().equals(text));
    }

    static ReportFragment awaitReport(MainActivity main) throws InterruptedException {
        // The report is added under the tag "report" once the server answers, not in place of the
        // container's fragment, so it is looked up by that tag.
        await(() -> main.getSupportFragmentManager().findFragmentByTag("report") != null);
        return (ReportFragment) main.getSupportFragmentManager().findFragmentByTag("report");
    }

    @Test
    public void aTypeOneSessionStartsOnTheClientMenuAndListsAllClients() throws Exception {
        MainActivity main = signIn("admin", "1234");
        // The admin's session opens on the client menu itself, with no navigation first.
        assertTrue(String.valueOf(shown(main)), shown(main) instanceof ManageClientsFragment);
        tap(main, "العملاء");
        ClientsFragment clients = (ClientsFragment) shown(main);
        // The admin sees both seeded clients. Each row's text starts with name, status and number,
        // and the second row also carries a phone number.
        await(() -> clients.adapter.getData().size() == 2);
        List<String> rows = rowTexts(clients.list);
        assertTrue(rows.get(0), rows.get(0).startsWith("محل الأمل فعال 1"));
        assertTrue(rows.get(1), rows.get(1).startsWith("بقالة النور فعال 3 777555666"));
    }

    static void scrollToEnd(ClientsFragment clients) {
        // Laying out first gives the list children to scroll. The oversized smooth scroll reaches
        // the last row, which is what starts the next page's load.
        rowTexts(clients.list);
        clients.list.smoothScrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theClientsListLoadsTheNextPageAtItsEndAndAsksAgainForAPageThatFailed() throws Exception {
        // Six extra clients plus the two seeded ones make eight, but the first page holds only the
        // six new ones. That shows both the page size and that the seeded clients come later in
        // the order.
        for (int i = 0; i < 6; i++)
            try (PreparedStatement st = StandInServer.db.prepareStatement("INSERT INTO Client(Number, Name, AccountID, AgentID, Type, Status) VALUES(?,?,0,4,4,'فعال')")) {
                st.setInt(1, 10 + i);
                st.setString(2, "عميل " + i);
                st.executeUpdate();
            }
        MainActivity main = signIn("admin", "1234");
        tap(main, "العملاء");
        ClientsFragment clients = (ClientsFragment) shown(main);
        await(() -> clients.page == 1);
        assertEquals(6, clients.adapter.getData().size());

        scrollToEnd(clients);
        await(() -> !clients.loading);
        assertEquals("fail", shownMessage());
        assertEquals(1, clients.page);

        scrollToEnd(clients);
        await(() -> clients.page == 2);
        // Page 2 adds the two seeded clients: 6 + 2 = 8, with one of the seeded clients last, at
        // index 7.
        assertEquals(8, clients.adapter.getData().size());
        assertEquals("بقالة النور", ClientsFragment.valueOf(clients.adapter.getData().get(7), "Name"));
        scrollToEnd(clients);
        // One more scroll finds nothing left: hasMore turns false and no rows are added.
        await(() -> !clients.hasMore);
        assertEquals(8, clients.adapter.getData().size());
    }

    @Test
    public void aCenterSeesOnlyItsOwnClientsAndNoCashDeposit() throws Exception {
        MainActivity main = signIn("center", "1234");
        show(main, new ManageClientsFragment());
        // The cash deposit entry is missing from the center's menu. The menu is shown directly
        // because, unlike the admin, this user does not start on it.
        assertFalse(rowTexts(shown(main).getView().findViewById(R.id.rv_list)).contains("أيداع نقدي"));
        tap(main, "العملاء");
        ClientsFragment clients = (ClientsFragment) shown(main);
        await(() -> clients.page == 1);
        // Only one of the eight clients belongs to the center.
        assertEquals(1, clients.adapter.getData().size());
        assertEquals("بقالة النور", ClientsFragment.valueOf(clients.adapter.getData().get(0), "Name"));
    }

    @Test
    public void aClientsStatementIsThePickedAccountsStatement() throws Exception {
        MainActivity main = signIn("center", "1234");
        ClientStatementFragment screen = show(main, new ClientStatementFragment());
        View root = screen.getView();
        pick(main, root.findViewById(R.id.etField), "بقالة النور");
        // Picking the account shows its number, 3, in the query line. The account's ID on the
        // server, 1003, is a different value.
        assertEquals(" رقم الحساب 3", ((TextView) root.findViewById(R.id.tvQuery)).getText().toString());
        ((Spinner) root.findViewById(R.id.spnCurrency)).setSelection(0);
        root.findViewById(R.id.btnSubmit).performClick();
        ReportFragment report = awaitReport(main);
        assertTrue(report.reportTitle, report.reportTitle.startsWith("كشف حساب بقالة النور خلال يوم"));
        BalanceSheet row = (BalanceSheet) report.dataSource.data.get(0);
        assertEquals(1, report.dataSource.data.size());
        // The whole statement is a single opening-balance row of 20000. Balance is held as a
        // string, so it compares as "20000.0".
        assertEquals("20000.0", row.Balance);
        assertEquals("رصيد افتتاحي", row.DocumentName);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aClientsOperationsReportListsThePickedAccountsOperations() throws Exception {
        signIn("noor", "1234");
        Topup topup = new Topup();
        topup.ServiceID = 1;
        topup.SubscriberNumber = "771234567";
        topup.Amount = 500;
        topup.DebitorAccountID = 1003;
        String[] reply = new String[1];
        // The top-up is sent straight through ClientQuery as the client user, with the client's
        // account 1003 as debitor, so that there is an operation to report.
        new ClientQuery().executeApi("Topup", OpType.Add, GsonProvider.getGson().toJson(topup), new ApiCallback() {
            public void onSuccess(String data) { reply[0] = data; }

            public void onError(String message) { reply[0] = message; }
        });
        // The wait ends on either success or error. A failed top-up shows up only later, when the
        // report has no row.
        await(() -> reply[0] != null);

        MainActivity main = signIn("center", "1234");
        View root = show(main, new ClientOperationsReportFragment()).getView();
        pick(main, root.findViewById(R.id.etField), "بقالة النور");
        root.findViewById(R.id.btnSubmit).performClick();
        ReportFragment report = awaitReport(main);
        assertTrue(report.reportTitle, report.reportTitle.startsWith("عمليات بقالة النور"));
        List<Map<String, Object>> rows = report.dataSource.data;
        assertEquals(1, rows.size());
        assertEquals("771234567", rows.get(0).get("رقم المشترك"));
        // The amount comes back from JSON as a Double, so it is compared with 500.0 and not with
        // the int 500.
        assertEquals(500.0, rows.get(0).get("المبلغ"));
    }

    @Test
    public void aLicensedDeviceIsActiveForTheClientsAccount() throws Exception {
        MainActivity main = signIn("center", "1234");
        View root = show(main, new ClientLicenseFragment()).getView();
        pick(main, root.findViewById(R.id.etAccount), "بقالة النور");
        type(root, R.id.etNumber, "356938035643809");
        root.findViewById(R.id.btnSubmit).performClick();
        TextView devices = root.findViewById(R.id.tvDevices);
        // The devices line shows the number, two spaces, then the active status. It is polled
        // because the license is saved on the server first.
        await(() -> devices.getText().toString().equals("356938035643809  مفعل"));
        assertEquals(true, serverValue("SELECT Active FROM Device WHERE AccountID=1003 AND Number='356938035643809'"));
    }

    @Test
    public void rightsGrantedToAClientUserComeInItsSession() throws Exception {
        MainActivity main = signIn("center", "1234");
        ClientRightsFragment screen = show(main, new ClientRightsFragment());
        View root = screen.getView();
        pick(main, root.findViewById(R.id.etAccount), "بقالة النور");
        Spinner users = root.findViewById(R.id.spnUser);
        // The user spinner is filled after the account is picked and the server answers; this
        // client has exactly one user.
        await(() -> users.getCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("noor", users.getSelectedItem().toString());
        CheckBox claim = (CheckBox) ((ViewGroup) root.findViewById(R.id.layoutClaims)).getChildAt(0);
        assertEquals("currencyrates", claim.getText().toString());
        assertFalse(claim.isChecked());
        claim.setChecked(true);
        root.findViewById(R.id.btnSubmit).performClick();
        awaitMessage("تم حفظ الصلاحيات");

        signIn("noor", "1234");
        // Signing in again reads the session from the server, so the saved claim appears in the
        // new session rather than being copied locally.
        assertEquals("currencyrates", SessionManager.getSession().Claims);
    }

    @Test
    public void aCashDepositMovesTheAmountFromTheAgentToTheClient() throws Exception {
        MainActivity main = signIn("admin", "1234");
        tap(main, "أيداع نقدي");
        View root = ((ClientCashDepositFragment) shown(main)).getView();
        pick(main, root.findViewById(R.id.etAccount), "بقالة النور");
        type(root, R.id.etAmount, "5000");
        type(root, R.id.etDepositor, "سالم");
        root.findViewById(R.id.btnSubmit).performClick();
        awaitMessage("تم الإيداع بنجاح");
        // The client's 20000 opening balance rises by the 5000 deposited, to 25000. The agent's
        // account 1004 is checked in the same currency 1.
        assertEquals(25000, balance(1003, 1), 0);
        assertEquals(995000, balance(1004, 1), 0);
    }

    @Test
    public void clientFormsRefuseAMissingAccountAShortBalanceAndADeviceLicensedTwice() throws Exception {
        MainActivity main = signIn("admin", "1234");
        View deposit = show(main, new ClientCashDepositFragment()).getView();
        type(deposit, R.id.etAmount, "5000");
        deposit.findViewById(R.id.btnSubmit).performClick();
        // This message is asserted without await: with no account chosen, the form refuses before
        // any request is sent.
        assertEquals("الرجاء اختيار الحساب", shownMessage());
        pick(main, deposit.findViewById(R.id.etAccount), "بقالة النور");
        type(deposit, R.id.etAmount, "2000000");
        deposit.findViewById(R.id.btnSubmit).performClick();
        awaitMessage("الرصيد غير كافي لإتمام العملية");
        // The deposit of 2000000 is refused on the server, and the client's balance stays at its
        // opening 20000.
        assertEquals(20000, balance(1003, 1), 0);

        View statement = show(main, new ClientStatementFragment()).getView();
        statement.findViewById(R.id.btnSubmit).performClick();
        assertEquals("الرجاء اختيار الحساب", shownMessage());

        View license = show(main, new ClientLicenseFragment()).getView();
        pick(main, license.findViewById(R.id.etAccount), "بقالة النور");
        type(license, R.id.etNumber, "A1");
        license.findViewById(R.id.btnSubmit).performClick();
        awaitMessage("تم ترخيص الجهاز");
        type(license, R.id.etNumber, "A1");
        license.findViewById(R.id.btnSubmit).performClick();
        awaitMessage("الجهاز مرخص من قبل");
        assertEquals(1L, ((Number) serverValue("SELECT COUNT(*) FROM Device WHERE Number='A1'")).longValue());
    }
}
