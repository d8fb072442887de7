package com.valrodex.payment.ui;

import static com.valrodex.payment.AppSteps.await;
import static com.valrodex.payment.AppSteps.serverValue;
import static com.valrodex.payment.AppSteps.show;
import static com.valrodex.payment.AppSteps.signIn;
import static com.valrodex.payment.AppSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.design.widget.NavigationView;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quaritec.lockscreen.activity.EnterPinActivity;
import com.valrodex.benateef.R;
import com.valrodex.payment.AppSteps;
import com.valrodex.payment.ui.activities.MainActivity;
import com.valrodex.payment.ui.settings.SettingActivity;

import com.valrodex.coredroid.entities.OpType;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.valrodex.payment.db.entities.Instruction;
import com.valrodex.payment.db.repositories.GenericRepository;
import com.valrodex.payment.db.repositories.NotificationRepository;
import com.valrodex.payment.entities.LoanOrder;
import com.valrodex.payment.entities.RemittanceIn;
import com.valrodex.payment.entities.Topup;
import com.valrodex.payment.ui.activities.PieChartActivity;

import java.sql.ResultSet;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StandInServer;
import unnamed.AccountBalanceFragment;
import unnamed.ApiCallback;
import unnamed.BalancesFragment;
import unnamed.ClientQuery;
import unnamed.DashboardChartFragment;
import unnamed.GsonProvider;
import unnamed.InstructionListFragment;
import unnamed.NotificationFragment;
import unnamed.OperationsFragment;
import unnamed.OrderReportFragment;
import unnamed.RemittanceListAdapter;
import unnamed.SessionStore;
import unnamed.TopupReportFragment;
import unnamed.TransferReportFragment;
import unnamed.ChangePasswordFragment;
import unnamed.ProfileFragment;
import unnamed.SessionManager;

/** The profile and what it opens, balances, reports and notifications, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileReportJobsTest {

    @Before
    public void startServer() throws Exception {
        AppSteps.startServer();
    }

    @After
    public void stopServer() {
        AppSteps.stopServer();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The message of the dialog shown last. */
    static String shownMessage() {
        // Fails when no dialog was shown yet or the dialog has no message view, so callers wait
        // for the dialog first where it comes late.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        return message.getText().toString();
    }

    static ProfileFragment openProfile(MainActivity main) {
        // Bottom navigation item 3 is the profile; idle runs the fragment transaction, and a wrong
        // screen is reported with its own description.
        main.bottomNavigation.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.containerView);
        assertTrue(String.valueOf(shown), shown instanceof ProfileFragment);
        return (ProfileFragment) shown;
    }

    /** Taps the profile's row and gives back the screen that it opens. */
    static Fragment openFromProfile(MainActivity main, int row) {
        openProfile(main).getView().findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The opened screen replaces the profile in containerView, so the fragment found there is
        // that screen.
        return main.getSupportFragmentManager().findFragmentById(R.id.containerView);
    }

    /** A submit through the app's own client, as the other jobs' screens send it. */
    static void post(String target, Object entity) throws Exception {
        // A one-element array lets the callback, an inner class, hand its result back to the test.
        String[] answer = new String[1];
        // The entity is serialized with the app's own Gson setup and sent as an Add, as a form
        // submit would send it.
        new ClientQuery().executeApi(target, OpType.Add, GsonProvider.get().toJson(entity), new ApiCallback() {
            @Override
            public void onSuccess(String result) { answer[0] = result; }

            @Override
            public void onError(String error) { answer[0] = "error " + error; }
        });
        await(() -> answer[0] != null);
        assertTrue(answer[0], !answer[0].startsWith("error"));
    }

    static void payTopup(String number, double amount) throws Exception {
        // A top-up of service 1 charged to account 1001; the reports below show it under the
        // service's name.
        Topup topup = new Topup();
        topup.ServiceID = 1;
        topup.SubscriberNumber = number;
        topup.Amount = amount;
        topup.DebitorAccountID = 1001;
        post("Topup", topup);
    }

    /** The rows of the report dialog once it shows, each as its cells joined by "|". */
    static List<String> reportRows(MainActivity main) throws Exception {
        // Waits for both the fragment and its view, because the dialog fragment is added by a
        // transaction and only gets its view afterwards.
        await(() -> main.getSupportFragmentManager().findFragmentByTag("report") != null
                && main.getSupportFragmentManager().findFragmentByTag("report").getView() != null);
        TableLayout table = main.getSupportFragmentManager().findFragmentByTag("report").getView().findViewById(R.id.tblMain);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) {
            TableRow row = (TableRow) table.getChildAt(i);
            StringBuilder cells = new StringBuilder();
            // Cells are joined with | and no leading separator; cells A, B and C give A|B|C. Row 0
            // is the header.
            for (int j = 0; j < row.getChildCount(); j++) cells.append(j == 0 ? "" : "|").append(((TextView) row.getChildAt(j)).getText());
            rows.add(cells.toString());
        }
        return rows;
    }

    static List<String> listRows(RecyclerView list, int... ids) {
        // Laid out 800 by 4000, so the few rows of these reports all become children; the texts of
        // the given ids are joined per row with |.
        list.measure(0, 0);
        list.layout(0, 0, 800, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder cells = new StringBuilder();
            for (int id : ids) cells.append(cells.length() == 0 ? "" : "|").append(text(list.getChildAt(i), id));
            rows.add(cells.toString());
        }
        return rows;
    }

    @Test
    public void profileShowsTheAccountAndOpensSettingsWhereThePinIsTurnedOn() throws Exception {
        MainActivity main = signIn("agent", "1234");
        View root = openProfile(main).getView();
        assertEquals("محل الأمل", text(root, R.id.tvShopName));
        assertEquals("777111222", text(root, R.id.tvPhoneNumber));
        assertEquals("محل الأمل", text(root, R.id.tvUserName));
        assertEquals("1", text(root, R.id.tvBalance));
        // The PIN row stays hidden while the PIN is off.
        assertEquals(View.GONE, root.findViewById(R.id.layoutPIN).getVisibility());

        root.findViewById(R.id.layoutSetting).performClick();
        // The settings screen is only started as an intent, so it is built below from that intent
        // to run it in the test.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, started).setup().get();
        ListView list = settings.findViewById(android.R.id.list);
        // Laid out by hand so that child 0, the first preference, exists to click.
        list.measure(0, 0);
        list.layout(0, 0, 800, 1200);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Clicking it stores pin_activated and starts the PIN entry screen.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("pin_activated", false));
        assertEquals(EnterPinActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // A profile made with newInstance(true) shows the PIN row, which opens the PIN screen, and
        // its fab opens the settings.
        View again = show(main, ProfileFragment.newInstance(true)).getView();
        assertEquals(View.VISIBLE, again.findViewById(R.id.layoutPIN).getVisibility());
        again.findViewById(R.id.layoutPIN).performClick();
        assertEquals(EnterPinActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        again.findViewById(R.id.fab).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changePasswordMakesTheNewOneSignIn() throws Exception {
        MainActivity main = signIn("agent", "1234");
        ChangePasswordFragment screen = (ChangePasswordFragment) openFromProfile(main, R.id.layoutPassword);
        View root = screen.getView();
        type(root, R.id.etCurrentPass, "1234");
        type(root, R.id.etPassword, "5678");
        type(root, R.id.etConfirmPassword, "5678");
        root.findViewById(R.id.btnSubmit).performClick();
        // The current-password field empties on success; waiting on that keeps the message from
        // being read too early.
        await(() -> text(root, R.id.etCurrentPass).isEmpty());
        assertEquals("تم تعديل كلمة المرور بنجاح", shownMessage());
        assertEquals("5678", serverValue("SELECT Password FROM Users WHERE UserName='agent'"));

        // The stored session is cleared, so signIn really signs in with the new password.
        SessionManager.clearSession();
        assertNotNull(signIn("agent", "5678"));
    }

    @Test
    public void balancesShowEachCurrency() throws Exception {
        MainActivity main = signIn("agent", "1234");
        View root = show(main, new BalancesFragment()).getView();
        // Waits on the dollar field, then checks the other two currencies.
        await(() -> text(root, R.id.tvUsaBal).equals("500.0"));
        assertEquals("100000.0", text(root, R.id.tvYRBal));
        assertEquals("1000.0", text(root, R.id.tvksaBal));
    }

    @Test
    public void editDataSavesThePartyAndTheProfileShowsIt() throws Exception {
        MainActivity main = signIn("agent", "1234");
        View root = openFromProfile(main, R.id.layoutEditData).getView();
        assertEquals("صنعاء", text(root, R.id.etAddress));
        type(root, R.id.etAddress, "تعز");
        type(root, R.id.etEmail, "amal@mail.ye");
        root.findViewById(R.id.btnSubmit).performClick();
        await(() -> "تعز".equals(SessionManager.getSession().Party.Address));
        assertEquals("amal@mail.ye", serverValue("SELECT Email FROM Parties WHERE AccountID=1001"));

        // Popping the back stack returns to the profile, whose new view shows the changed address.
        main.getSupportFragmentManager().popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        View profile = main.getSupportFragmentManager().findFragmentById(R.id.containerView).getView();
        assertEquals("تعز", text(profile, R.id.tvAddress));
    }

    @Test
    public void documentIsSentWithItsPhoto() throws Exception {
        MainActivity main = signIn("agent", "1234");
        View root = openFromProfile(main, R.id.layoutDocument).getView();
        root.findViewById(R.id.btnSubmit).performClick();
        // Without a photo, submit only shows a message asking for the document image.
        assertEquals("الرجاء أختيار صورة الوثيقة", shownMessage());

        root.findViewById(R.id.btnPicPhoto).performClick();
        // Answering the ACTION_PICK with a file Uri gives the form its chosen document photo.
        AppSteps.answer(main, Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(AppSteps.photo("document.jpg"))));
        type(root, R.id.etNote, "البطاقة الشخصية");
        root.findViewById(R.id.btnSubmit).performClick();
        // The note field empties after a successful send.
        await(() -> text(root, R.id.etNote).isEmpty());
        // The stored document is found by its note, and its Type column is checked.
        assertEquals("بطاقة شخصية", serverValue("SELECT Type FROM AccountDocument WHERE AccountID=1001 AND Note='البطاقة الشخصية'"));
        // The photo is stored as an attachment whose part is named document.
        assertEquals("document", serverValue("SELECT Part FROM Attachment WHERE Target='AccountDocument'"));
    }

    @Test
    public void statementShowsTheDetailAndTheGrossOfTheChosenCurrency() throws Exception {
        MainActivity main = signIn("agent", "1234");
        // The 700 top-up gives the statement its debit line.
        payTopup("771234567", 700);
        AccountBalanceFragment screen = show(main, new AccountBalanceFragment());
        View root = screen.getView();
        ((RadioButton) root.findViewById(R.id.rdDetail)).setChecked(true);
        ((Spinner) root.findViewById(R.id.spnCurrency)).setSelection(0);
        root.findViewById(R.id.btnSubmit).performClick();
        List<String> rows = reportRows(main);
        assertEquals("مدين|دائن|العملة|التاريخ|المستند|البيان", rows.get(0));
        // Three rows: the header and two entries, with the top-up last.
        assertEquals(3, rows.size());
        // Debit 700 and credit 0; the date and document cells vary, so only the ends of the row
        // are checked.
        assertTrue(rows.get(2), rows.get(2).startsWith("700.0|0.0|ريال يمني|"));
        assertTrue(rows.get(2), rows.get(2).endsWith("|تسديد|يمن موبايل 771234567"));

        ((android.support.v4.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag("report")).dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioButton) root.findViewById(R.id.rdGross)).setChecked(true);
        root.findViewById(R.id.btnSubmit).performClick();
        rows = reportRows(main);
        // Gross gives one line per currency: debit 700, credit 100000, balance 100000 - 700 =
        // 99300.
        assertEquals(Arrays.asList("العملة|مدين|دائن|الرصيد", "ريال يمني|700.0|100000.0|99300.0"), rows);
    }

    @Test
    public void paymentsReportShowsTheDayPickedInThePicker() throws Exception {
        MainActivity main = signIn("agent", "1234");
        payTopup("771234567", 700);
        View root = show(main, new TopupReportFragment()).getView();
        LocalDate today = LocalDate.now();
        // pickDate takes a zero-based month, hence getMonthValue() - 1.
        AppSteps.pickDate(root, R.id.etDate, today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth());
        root.findViewById(R.id.btnSubmit).performClick();
        List<String> rows = reportRows(main);
        assertEquals("العملية|رقم المشترك|المبلغ|الحالة|التاريخ", rows.get(0));
        assertEquals(2, rows.size());
        // The date cell begins with today's date in ISO form, as LocalDate.toString writes it.
        assertTrue(rows.get(1), rows.get(1).startsWith("يمن موبايل|771234567|700.0|جاهزه|" + today));

        // Turning to landscape recreates the activity; the report dialog must come back with the
        // same rows in the new instance, which MainActivity.getInstance returns.
        RuntimeEnvironment.setQualifiers("+land");
        main.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(rows, reportRows(MainActivity.getInstance()));

        // The state is saved from the recreated activity and a new activity is built from it,
        // which must come back without the report.
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(MainActivity.getInstance(), state);
        MainActivity restored = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup(state).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(restored.getSupportFragmentManager().findFragmentByTag("report"));
    }

    @Test
    public void operationsReportListsThePeriodsOperations() throws Exception {
        MainActivity main = signIn("agent", "1234");
        payTopup("771234567", 700);
        payTopup("731234567", 300);
        View root = show(main, new OperationsFragment()).getView();
        ((Spinner) root.findViewById(R.id.spnPeriod)).setSelection(1);
        root.findViewById(R.id.btnSubmit).performClick();
        List<String> rows = reportRows(main);
        assertEquals(3, rows.size());
        assertTrue(rows.get(1), rows.get(1).startsWith("يمن موبايل|771234567|700.0|"));
        assertTrue(rows.get(2), rows.get(2).startsWith("يمن موبايل|731234567|300.0|"));
    }

    @Test
    public void transferReportListsTheSentRemittances() throws Exception {
        MainActivity main = signIn("agent", "1234");
        RemittanceIn remittance = new RemittanceIn();
        remittance.Amount = 20000;
        remittance.CurrencyID = 1;
        remittance.DebitorAccountID = 1001;
        // Target point 2 is the one the list shows in its target column.
        remittance.TargetPointID = 2;
        remittance.SenderName = "أحمد";
        remittance.BeneficiaryName = "سعيد";
        post("RemittanceIn", remittance);
        View root = show(main, new TransferReportFragment()).getView();
        ((Spinner) root.findViewById(R.id.spnNetwork)).setSelection(1);
        root.findViewById(R.id.btnSubmit).performClick();
        RecyclerView list = root.findViewById(R.id.list);
        // The wait includes the adapter's type, so the rows are read only once the remittance
        // adapter is set.
        await(() -> list.getAdapter() instanceof RemittanceListAdapter && list.getAdapter().getItemCount() == 1);
        // Amount, beneficiary and target point of the one remittance sent.
        assertEquals(Arrays.asList("20000.0|سعيد|مركز عدن"), listRows(list, R.id.tvAmount, R.id.tvReceiver, R.id.tvTarget));
    }

    @Test
    public void ordersReportListsTheOrdersOfTheChosenState() throws Exception {
        MainActivity main = signIn("agent", "1234");
        LoanOrder loan = new LoanOrder();
        loan.AccountID = 1001;
        loan.Amount = 5000;
        loan.CurrencyID = 1;
        post("LoanOrder", loan);
        View root = show(main, new OrderReportFragment()).getView();
        root.findViewById(R.id.btnSubmit).performClick();
        RecyclerView list = root.findViewById(R.id.list);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // With the state spinner left as it is, the list shows the loan order as pending with its
        // amount 5000.0.
        assertEquals(Arrays.asList("1001|agent|معلقة|5000.0"), listRows(list, R.id.tvNumber, R.id.tvType, R.id.tvState, R.id.tvAmount));

        ((Spinner) root.findViewById(R.id.spnState)).setSelection(1);
        root.findViewById(R.id.btnSubmit).performClick();
        // Each submit sets a new adapter; the old one is kept so the wait can tell the refreshed
        // list from the stale one.
        RecyclerView.Adapter<?> pending = list.getAdapter();
        await(() -> list.getAdapter() != pending);
        // State position 1 still lists the one order.
        assertEquals(1, list.getAdapter().getItemCount());
        ((Spinner) root.findViewById(R.id.spnState)).setSelection(2);
        root.findViewById(R.id.btnSubmit).performClick();
        RecyclerView.Adapter<?> all = list.getAdapter();
        await(() -> list.getAdapter() != all);
        assertEquals(0, list.getAdapter().getItemCount());
        // State position 2 lists none and shows a no-data message.
        assertEquals("لم يتم العثور على بيانات", shownMessage());
    }

    @Test
    public void chartShowsTheOperationsAndThePieChartScreenTheSame() throws Exception {
        // The saved dashboard is cleared before sign-in, so the chart does not start from a saved
        // one.
        SessionStore.saveDashboard(null);
        MainActivity main = signIn("agent", "1234");
        payTopup("771234567", 700);
        DashboardChartFragment screen = show(main, new DashboardChartFragment());
        await(() -> screen.chart.getData() != null);
        List<PieEntry> entries = screen.chart.getData().getDataSet().getEntries();
        assertEquals(1, entries.size());
        assertEquals("تسديد", entries.get(0).getLabel());
        // One slice, labelled with the operation name, worth 700.
        assertEquals(700f, entries.get(0).getValue(), 0.001);

        // The chart activity is read with no wait, so its data is already at hand when the
        // activity is set up.
        PieChartActivity activity = Robolectric.buildActivity(PieChartActivity.class).setup().get();
        PieChart chart = activity.findViewById(R.id.piechart);
        PieEntry shown = chart.getData().getDataSet().getEntries().get(0);
        assertEquals("تسديد", shown.getLabel());
        assertEquals(700f, shown.getValue(), 0.001);
        // The chart's listener field is the activity itself.
        assertTrue(chart.listener == activity);
    }

    @Test
    public void notificationsFromTheMenuAreKeptLocallyAndOnlyNewOnesFetched() throws Exception {
        MainActivity main = signIn("agent", "1234");
        main.onOptionsItemSelected(new RoboMenuItem(R.id.ab_notifications));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationFragment screen = (NotificationFragment) main.getSupportFragmentManager().findFragmentById(R.id.containerView);
        await(() -> screen.listView.getAdapter() != null && screen.listView.getAdapter().getCount() == 2);
        assertEquals(2, new NotificationRepository().getAllSortedById().size());

        StandInServer.db.createStatement().execute("INSERT INTO AccountNotification(AccountID, Message, CreatedTime) VALUES (1001, 'تم شحن رصيدكم', NOW())");
        main.onOptionsItemSelected(new RoboMenuItem(R.id.ab_notifications));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationFragment again = (NotificationFragment) main.getSupportFragmentManager().findFragmentById(R.id.containerView);
        await(() -> again.listView.getAdapter() != null && again.listView.getAdapter().getCount() == 3);
        // getView with a null convertView inflates the row for position 2 directly, so no layout
        // pass is needed.
        View last = again.listView.getAdapter().getView(2, null, again.listView);
        assertEquals("تم شحن رصيدكم", text(last, R.id.tvTitle));
    }

    @Test
    public void instructionsFromTheDrawerReplaceTheLocalTable() throws Exception {
        MainActivity main = signIn("agent", "1234");
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // The drawer item is passed straight to the activity's handler, as a tap on it would be.
        main.onNavigationItemSelected(drawer.getMenu().findItem(R.id.drawer_instructions));
        shadowOf(Looper.getMainLooper()).idle();
        InstructionListFragment screen = (InstructionListFragment) main.getSupportFragmentManager().findFragmentById(R.id.containerView);
        await(() -> screen.listView.getAdapter() != null && screen.listView.getAdapter().getCount() == 2);
        View first = screen.listView.getAdapter().getView(0, null, screen.listView);
        // The first row's number label reads 1- and its description is the first instruction.
        assertEquals("1-", text(first, R.id.lblNumber));
        assertEquals("قم بمزامنة البيانات قبل أول عملية", text(first, R.id.lblDescription));
        // The local table holds the same two instructions.
        assertEquals(2, new GenericRepository<>(Instruction.class).getAll().size());
    }

    @Test
    public void passwordChangeRefusesAMismatchAndAWrongCurrentPassword() throws Exception {
        MainActivity main = signIn("agent", "1234");
        View root = show(main, new ChangePasswordFragment()).getView();
        type(root, R.id.etCurrentPass, "1234");
        type(root, R.id.etPassword, "5678");
        type(root, R.id.etConfirmPassword, "5679");
        root.findViewById(R.id.btnSubmit).performClick();
        // The mismatch is refused at once, with no wait, and nothing is sent.
        assertEquals("كلمة المرور الجديده لا تتطابق مع تأكيد كلمة المرور", shownMessage());

        type(root, R.id.etCurrentPass, "0000");
        type(root, R.id.etConfirmPassword, "5678");
        root.findViewById(R.id.btnSubmit).performClick();
        // This refusal comes later, so its message is awaited.
        await(() -> "كلمة المرور الحالية غير صحيحة".equals(shownMessage()));
        // The fields keep what was typed, and the stored password stays 1234.
        assertEquals("0000", text(root, R.id.etCurrentPass));
        assertEquals("1234", serverValue("SELECT Password FROM Users WHERE UserName='agent'"));
    }

    @Test
    public void reportsWithNothingToShowSaySo() throws Exception {
        MainActivity main = signIn("agent", "1234");
        View statement = show(main, new AccountBalanceFragment()).getView();
        ((EditText) statement.findViewById(R.id.txtFromDate)).setText(LocalDate.now().minusYears(1).toString());
        ((RadioButton) statement.findViewById(R.id.rdDetail)).setChecked(true);
        statement.findViewById(R.id.btnSubmit).performClick();
        // Waits for a dialog to exist before reading its message, because shownMessage fails when
        // there is none.
        await(() -> ShadowDialog.getLatestDialog() != null && "لا يوجد بيانات للعرض".equals(shownMessage()));

        payTopup("771234567", 700);
        View payments = show(main, new TopupReportFragment()).getView();
        ((Spinner) payments.findViewById(R.id.spnStatus)).setSelection(2);
        payments.findViewById(R.id.btnSubmit).performClick();
        // The last dialog is kept so the wait can tell when a new one shows.
        Dialog before = ShadowDialog.getLatestDialog();
        await(() -> ShadowDialog.getLatestDialog() != before);
        assertEquals("لا يوجد بيانات للعرض", shownMessage());
        // An empty result opens no report dialog.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("report"));
    }
}
