package com.valrodex.payment.ui;

import static com.valrodex.payment.AppSteps.answer;
import static com.valrodex.payment.AppSteps.attachments;
import static com.valrodex.payment.AppSteps.await;
import static com.valrodex.payment.AppSteps.balance;
import static com.valrodex.payment.AppSteps.photo;
import static com.valrodex.payment.AppSteps.pick;
import static com.valrodex.payment.AppSteps.pickAmount;
import static com.valrodex.payment.AppSteps.pickDate;
import static com.valrodex.payment.AppSteps.show;
import static com.valrodex.payment.AppSteps.signIn;
import static com.valrodex.payment.AppSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.valrodex.benateef.R;
import com.valrodex.payment.AppSteps;
import com.valrodex.payment.db.repositories.ServiceRepository;
import com.valrodex.payment.ui.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StandInServer;
import unnamed.BankDepositFragment;
import unnamed.BaseFormFragment;
import unnamed.DepositOrderFragment;
import unnamed.InternetActivationFragment;
import unnamed.LoanOrderFragment;
import unnamed.OrderReportFragment;
import unnamed.SimCardOrderFragment;
import unnamed.TrailTopupFragment;
import unnamed.TransportOrderFragment;

/** The order and request forms, each filled and sent as a user would, landing in the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * The signed-in activity that every form is shown in, set again by start before each test.
     */
    MainActivity main;

    @Before
    public void start() throws Exception {
        AppSteps.startServer();
        main = signIn("agent", "1234");
        // Sync is asked for through the options menu, as a user would ask for it, and the await
        // that follows holds the test until the synced services have reached the local database.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.ab_sync));
        await(() -> new ServiceRepository().getIdByKeyName("TrailTopup", true) > 0);
    }

    @After
    public void stop() {
        AppSteps.stopServer();
    }

    /**
     * Runs the tasks queued on the main looper, so posted UI work such as new dialogs and adapter
     * changes has happened before the next check.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog latest() {
        // The looper is drained first, because a dialog shown by a posted task would otherwise not
        // yet be the latest one.
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Answers the dialog on screen with its positive button. */
    static void confirm() {
        ((AlertDialog) latest()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles again so that whatever the positive button posts, such as starting the send, runs
        // before the caller goes on.
        idle();
    }

    /**
     * EditText fields work here too, being TextViews; any other view type makes the cast fail.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The orders the stand-in holds for a target, each as "Amount|ExtraAmount|Entity". */
    static List<String> orders(String target) {
        List<String> rows = new ArrayList<>();
        try (Statement st = StandInServer.db.createStatement();
             ResultSet rs = st.executeQuery("SELECT Amount, ExtraAmount, Entity FROM OrderInfo WHERE Target='" + target + "' ORDER BY ID")) {
            while (rs.next()) rows.add(rs.getDouble(1) + "|" + rs.getDouble(2) + "|" + rs.getString(3));
        } catch (SQLException e) {
            // Rethrown unchecked, so orders can be called inside await conditions as well as
            // directly.
            throw new IllegalStateException(e);
        }
        return rows;
    }

    /** Picks the item at the position in the list dialog on screen, once its items are there. */
    static void pickItem(int position) throws InterruptedException {
        ListView list = ((AlertDialog) latest()).getListView();
        // The list's items may arrive after the dialog shows, so the click waits until the adapter
        // holds more than position items; position 1, for example, needs a count of at least 2.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        // A null view with id 0 still reaches the dialog's item listener with the position, which
        // is all the forms read.
        list.performItemClick(null, position, 0);
        idle();
    }

    @Test
    public void bulkTopupIsPricedThenOrdered() throws Exception {
        TrailTopupFragment screen = show(main, new TrailTopupFragment());
        View root = screen.getView();
        type(root, R.id.etNumber, "771234567");
        pickAmount(root, R.id.etAmount, "2000");
        root.findViewById(R.id.btnCalc).performClick();
        await(() -> text(root, R.id.tvExchangeAmount).contains("1940.0"));
        pickAmount(root, R.id.etAmount, "1000"); // a new amount is priced again before it is ordered
        root.findViewById(R.id.btnSubmit).performClick();
        // Submitting after the amount changed raises no yes/no question, so the stale 1940.0 price
        // can never be confirmed for the new amount.
        assertFalse(asking());
        root.findViewById(R.id.btnCalc).performClick();
        // Priced again, 1000 gives 970.0, and that figure becomes both the order's ExtraAmount and
        // the debit below.
        await(() -> text(root, R.id.tvExchangeAmount).contains("970.0"));

        root.findViewById(R.id.btnSubmit).performClick();
        confirm();
        await(() -> orders("TrailToupOrder").size() == 1);
        String order = orders("TrailToupOrder").get(0);
        // The row begins Amount|ExtraAmount, so 1000.0|970.0| proves that the typed amount and the
        // priced amount are stored separately; the entity JSON carries the subscriber number and
        // network id 1.
        assertTrue(order, order.startsWith("1000.0|970.0|") && order.contains("\"SubscriberNumber\":\"771234567\"")
                && order.contains("\"MobileNetworkID\":1"));
        // Account 1001 starts at 100000 in currency 1 and loses the priced 970, not the typed
        // 1000: 100000 - 970 = 99030.
        assertEquals(100000 - 970, balance(1001, 1), 0.001);
        // The number field empties only after a successful send, which marks the end of the whole
        // flow.
        await(() -> text(root, R.id.etNumber).isEmpty());
    }

    /** The deposit form's photo button, its first choice (the camera), and the photo the camera takes. */
    void takeReceiptPhoto(View root) throws Exception {
        // FileProvider keeps its roots for the process, and the sandbox's external storage moves from test to test.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // FileProvider's roots live in a private static map; clearing it makes the provider read
        // the storage paths of the current test again.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The photo button opens a platform AlertDialog rather than the support one, hence the
        // different cast; its first item is the camera.
        root.findViewById(R.id.btnPicPhoto).performClick();
        ((android.app.AlertDialog) latest()).getListView().performItemClick(null, 0, 0);
        // The picture is made before the capture result is answered, so it already exists when the
        // form handles that result.
        photo("temp1.jpg");
        answer(main, MediaStore.ACTION_IMAGE_CAPTURE, new Intent());
    }

    @Test
    public void cashDepositSendsTheReceiptPhotoFromTheCamera() throws Exception {
        DepositOrderFragment screen = show(main, new DepositOrderFragment());
        View root = screen.getView();
        pickAmount(root, R.id.etAmount, "5000");
        ((Spinner) root.findViewById(R.id.spnCurrency)).setSelection(1);
        takeReceiptPhoto(root);
        // A drawable on the preview shows that the captured photo was loaded before the submit.
        assertNotNull(((android.widget.ImageView) root.findViewById(R.id.ivTakenPhoto)).getDrawable());

        root.findViewById(R.id.btnSubmit).performClick();
        confirm();
        await(() -> !attachments("DepositOrder").isEmpty()); // the stand-in stores the order, then its files
        String order = orders("DepositOrder").get(0);
        assertTrue(order, order.startsWith("5000.0|") && order.contains("\"CurrencyID\":2"));
        // Comparing the whole attachments string checks that the receipt is the only file stored,
        // with its part name and JPEG type.
        assertEquals("receipt:image/jpeg:true", attachments("DepositOrder"));
    }

    @Test
    public void bankDepositIsSentAfterConfirming() throws Exception {
        BankDepositFragment screen = show(main, new BankDepositFragment());
        View root = screen.getView();
        // Country and city come from list dialogs filled from synced data; items 0 and 1 end up as
        // CountryID 1 and ProvinceID 2 in the entity.
        root.findViewById(R.id.etCountry).performClick();
        pickItem(0);
        root.findViewById(R.id.etCity).performClick();
        pickItem(1);
        pickAmount(root, R.id.etAmount, "300");
        type(root, R.id.etBank, "بنك الكريمي");
        type(root, R.id.etSource, "أحمد");
        type(root, R.id.etTarget, "محل الأمل");
        root.findViewById(R.id.btnSubmit).performClick();
        assertTrue(orders("BankDeposit").isEmpty());
        confirm();
        await(() -> orders("BankDeposit").size() == 1);
        String order = orders("BankDeposit").get(0);
        assertTrue(order, order.startsWith("300.0|") && order.contains("\"CountryID\":1") && order.contains("\"ProvinceID\":2")
                && order.contains("\"BankName\":\"بنك الكريمي\""));

        // The next deposit picks its own country and city.
        await(() -> text(root, R.id.etCountry).isEmpty());
        pickAmount(root, R.id.etAmount, "400");
        root.findViewById(R.id.btnSubmit).performClick();
        // With the country cleared after the first send, submit shows a plain message instead of
        // the question, and that message asks for the country, which shows the rule that stopped
        // the send.
        assertFalse(asking());
        assertEquals("قم بأختيار الدولة", ((TextView) latest().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void simCardOrderCarriesTheCardAndItsFrontPhoto() throws Exception {
        SimCardOrderFragment screen = show(main, new SimCardOrderFragment());
        View root = screen.getView();
        ((Spinner) root.findViewById(R.id.spnService)).setSelection(1);
        // Lets work posted by the service selection run before the fields are typed.
        idle();
        type(root, R.id.etSimNumber, "8996701234");
        type(root, R.id.etContractNumber, "5501");
        type(root, R.id.etName, "سالم علي");
        type(root, R.id.etAddress, "صنعاء");
        type(root, R.id.etPhoneNumber, "771234567");
        root.findViewById(R.id.btnCardInfo).performClick();
        idle();
        // The card button shows a DialogFragment tagged filterDialogFragment; its own view holds
        // the identity card fields.
        View card = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("filterDialogFragment")).getView();
        type(card, R.id.etCardNumber, "01010101");
        type(card, R.id.etIssuerPlace, "صنعاء");
        // pickDate takes a zero-based month, so 0 comes out as month 01 in IssueDate, with the
        // time at midnight.
        pickDate(card, R.id.etIssuerDate, 2020, 0, 15);
        card.findViewById(R.id.btnCardImage).performClick();
        // Answering the ACTION_PICK that the image button started, with a file Uri, gives the form
        // its front card photo.
        answer(main, Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(photo("card.jpg"))));
        // Save closes the card dialog; the card data stays with the form and is sent with the
        // order.
        card.findViewById(R.id.btnSave).performClick();
        idle();

        // No confirm follows: this form sends straight from submit, unlike the deposit forms.
        root.findViewById(R.id.btnSubmit).performClick();
        await(() -> !attachments("SimCardOrder").isEmpty()); // the stand-in stores the order, then its files
        String order = orders("SimCardOrder").get(0);
        // ContractNumber is sent as a bare number, 5501, while the card and subscriber numbers
        // stay quoted strings.
        assertTrue(order, order.contains("\"CardNumber\":\"01010101\"") && order.contains("\"IssueDate\":\"2020-01-15T00:00:00\"")
                && order.contains("\"ContractNumber\":5501") && order.contains("\"SubscriberNumber\":\"771234567\""));
        assertEquals("frontcard:image/jpeg:true", attachments("SimCardOrder"));
    }

    @Test
    public void simCardOrderWithoutAContractNumberIsSent() throws Exception {
        // Only the SIM number and the name are typed, so this shows the contract number is not
        // required.
        View root = show(main, new SimCardOrderFragment()).getView();
        type(root, R.id.etSimNumber, "8996701234");
        type(root, R.id.etName, "سالم علي");
        root.findViewById(R.id.btnSubmit).performClick();
        await(() -> orders("SimCardOrder").size() == 1);
        // The empty contract number is sent as 0 instead of blocking the send.
        assertTrue(orders("SimCardOrder").get(0), orders("SimCardOrder").get(0).contains("\"ContractNumber\":0"));
    }

    @Test
    public void transportBookingGoesOutWithThePickedDate() throws Exception {
        TransportOrderFragment screen = show(main, new TransportOrderFragment());
        View root = screen.getView();
        ((Spinner) root.findViewById(R.id.spnTargetRegions)).setSelection(1);
        type(root, R.id.etName, "سالم علي");
        type(root, R.id.etPhoneNumber, "771234567");
        pickDate(root, R.id.etDate, 2027, 0, 20);
        // The picker values 9, 3, 0 and AM come out as Time 9:30 in the entity.
        pick(root, R.id.etTime, "9", "3", "0", "AM");

        root.findViewById(R.id.btnSubmit).performClick();
        await(() -> orders("TransportOrder").size() == 1);
        String order = orders("TransportOrder").get(0);
        // Date carries the picked day at midnight, with the zero-based month 0 written as 01.
        assertTrue(order, order.contains("\"Date\":\"2027-01-20T00:00:00\"") && order.contains("\"Time\":\"9:30\"")
                && order.contains("\"FullName\":\"سالم علي\"") && order.contains("\"TargetRegionID\":2"));
    }

    @Test
    public void loanRequestShowsInTheOrdersReportWithItsDetails() throws Exception {
        LoanOrderFragment screen = show(main, new LoanOrderFragment());
        View root = screen.getView();
        pickAmount(root, R.id.etAmount, "50000");
        ((Spinner) root.findViewById(R.id.spnCurrency)).setSelection(1);
        type(root, R.id.etNote, "توسعة المحل");
        root.findViewById(R.id.btnSubmit).performClick();
        await(() -> orders("LoanOrder").size() == 1);
        assertTrue(orders("LoanOrder").get(0), orders("LoanOrder").get(0).startsWith("50000.0|") && orders("LoanOrder").get(0).contains("\"CurrencyID\":2"));

        OrderReportFragment report = show(main, new OrderReportFragment());
        // The report's submit fetches the orders, and the wait below holds until the list has one
        // row.
        report.getView().findViewById(R.id.btnSubmit).performClick();
        RecyclerView list = report.getView().findViewById(R.id.list);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Nothing lays the list out in the test, so it is measured and laid out by hand; without
        // that, getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 800, 1200);
        // Tapping the row opens a details dialog whose message is filled later, so the test waits
        // for the amount to appear in it.
        list.getChildAt(0).performClick();
        AlertDialog details = (AlertDialog) latest();
        TextView message = details.findViewById(android.R.id.message);
        await(() -> message.getText().toString().contains("50000.0"));
        assertTrue(message.getText().toString(), message.getText().toString().contains("رقم الطلب: 1001")
                && message.getText().toString().contains("الحالة: معلقة"));
    }

    /** Whether a question (a dialog with a "no" button) is on screen. */
    static boolean asking() {
        Dialog dialog = latest();
        // A message dialog leaves its negative button GONE; only the question makes it visible,
        // and that is what tells the two apart.
        return dialog instanceof AlertDialog && dialog.isShowing()
                && ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aFormWithAnEmptyRequiredFieldSendsNothing() throws Exception {
        // Each form is shown empty and submitted; none may reach its confirmation question.
        for (BaseFormFragment<?> screen : new BaseFormFragment<?>[]{new TrailTopupFragment(), new DepositOrderFragment(),
                new BankDepositFragment(), new SimCardOrderFragment(), new TransportOrderFragment(), new LoanOrderFragment(),
                new InternetActivationFragment()}) {
            show(main, screen).getView().findViewById(R.id.btnSubmit).performClick();
            // The form's class name is the assert message, so a failure names the form.
            assertFalse(screen.getClass().getSimpleName(), asking());
        }
        Thread.sleep(500);
        idle();
        try (Statement st = StandInServer.db.createStatement(); ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM OrderInfo")) {
            rs.next();
            // Zero rows in OrderInfo across all seven forms.
            assertEquals(0, rs.getInt(1));
        }
    }

    @Test
    public void aFailedSendIsShownAndAsksNothing() throws Exception {
        DepositOrderFragment deposit = show(main, new DepositOrderFragment());
        View root = deposit.getView();
        pickAmount(root, R.id.etAmount, "5000");
        takeReceiptPhoto(root);
        root.findViewById(R.id.btnSubmit).performClick();
        StandInServer.stop();
        confirm();
        // progressDialog is the form's own field; its closing marks the failed send as handled.
        await(() -> !deposit.progressDialog.isShowing());
        assertFalse(asking());
        // The failure appears as a plain message with non-empty text, not as a question.
        assertFalse(((TextView) latest().findViewById(android.R.id.message)).getText().toString().isEmpty());

        BankDepositFragment bank = show(main, new BankDepositFragment());
        // A connection message shown directly through showMessage is not a question either.
        bank.showMessage("تعذر الاتصال بالانترنت");
        assertFalse(asking());
    }
}
