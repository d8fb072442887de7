package com.valrodex.payment.ui;

import static com.valrodex.payment.AppSteps.await;
import static com.valrodex.payment.AppSteps.balance;
import static com.valrodex.payment.AppSteps.serverValue;
import static com.valrodex.payment.AppSteps.show;
import static com.valrodex.payment.AppSteps.signIn;
import static com.valrodex.payment.AppSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valrodex.benateef.R;
import com.valrodex.payment.AppSteps;
import com.valrodex.payment.db.repositories.ExchangerRepository;
import com.valrodex.payment.ui.activities.MainActivity;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StandInServer;
import unnamed.BaseFragment;
import unnamed.ImagePickerDialog;
import unnamed.MainListFragment;
import unnamed.ServiceMenu;
import unnamed.CurrencyMenu;
import unnamed.ItemPicker;
import unnamed.RemittanceInFragment;
import unnamed.RemittanceOutFragment;
import com.valrodex.payment.ui.receipts.RemittanceOutReceipt;
import unnamed.TransferOrderFragment;
import unnamed.ExternalTransferOrderFragment;

/** Transfers, remittances, their receipts and currency exchange, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TransferJobsTest {

    /**
     * Signed-in activity that every test builds its screens on; it is set fresh by start before
     * each test.
     */
    MainActivity main;

    @Before
    public void start() throws Exception {
        AppSteps.startServer();
        main = signIn("agent", "1234");
    }

    @After
    public void stop() {
        AppSteps.stopServer();
    }

    /** The sync button of the toolbar, until the exchangers are stored. */
    void sync() throws InterruptedException {
        // The menu item is passed straight to the activity handler, so the toolbar never has to be
        // inflated.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.ab_sync));
        // The sync finishes in the background, so this polls until the local repository holds
        // three exchanger names; later steps pick exchangers by position.
        await(() -> new ExchangerRepository().getAllNames().size() == 3);
    }

    /**
     * Taps the given button on the most recent dialog, then drains the main looper so the work the
     * click posts, such as the next dialog or a request, runs before the caller goes on.
     */
    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows a menu list and taps its entry by label, as a user does; gives back the screen that opens. */
    BaseFragment open(MainListFragment menu, String label) {
        show(main, menu);
        // Entries are only looked for after show, because the fragment's list is filled when it is
        // displayed.
        RecyclerView list = menu.recyclerView;
        // Without measure and layout a RecyclerView under Robolectric has no child views, so
        // getChildCount would be 0 and no entry could be tapped; the 4000 pixel height leaves room
        // to lay out every entry.
        list.measure(0, 0);
        list.layout(0, 0, 800, 4000);
        for (int i = 0; i < list.getChildCount(); i++)
            if (hasText(list.getChildAt(i), label)) list.getChildAt(i).performClick();
        // The click starts a fragment transaction on the main looper; idling it lets the new
        // screen replace the menu in containerView before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return (BaseFragment) main.getSupportFragmentManager().findFragmentById(R.id.containerView);
    }

    /**
     * Searches the view tree depth-first and reports true once any TextView's full text equals the
     * label; a partial match does not count.
     */
    static boolean hasText(View view, String label) {
        if (view instanceof TextView) return label.equals(((TextView) view).getText().toString());
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (hasText(((ViewGroup) view).getChildAt(i), label)) return true;
        return false;
    }

    /** Opens the field's item picker, waits for its items, and picks the one at the position. */
    void pickItem(View root, int id, int count, int position) throws InterruptedException {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is a dialog fragment shown by the field's click; it is found through the
        // fragment manager by its tag once the looper has run.
        ItemPicker picker = (ItemPicker) main.getSupportFragmentManager().findFragmentByTag("");
        // The picker's items load asynchronously, so the click on a position waits until exactly
        // count items are present.
        await(() -> picker.items.size() == count);
        shadowOf(((AlertDialog) picker.getDialog()).getListView()).performItemClick(position);
    }

    /**
     * Reads the message text of the most recent dialog; the calling tests use it for refusals and
     * confirmations.
     */
    static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void sendATransferWithItsCommission() throws Exception {
        sync();
        // newInstance(true) opens the sending form; the withdrawal test passes false.
        View root = show(main, TransferOrderFragment.newInstance(true)).getView();
        ((Spinner) root.findViewById(R.id.spnExchanger)).setSelection(1);
        type(root, R.id.etAmount, "20000");
        type(root, R.id.tvReceiver, "سعيد");
        root.findViewById(R.id.btnCalc).performClick();
        // The commission comes back from the server, so the test waits for it; 500.0 for 20000
        // with the second exchanger.
        await(() -> text(root, R.id.etCommission).equals("500.0"));

        root.findViewById(R.id.btnSubmit).performClick();
        // The positive button sends the order online; the SMS test takes the negative one instead.
        answer(DialogInterface.BUTTON_POSITIVE);
        // A cleared amount field shows the submission is done.
        await(() -> text(root, R.id.etAmount).isEmpty());
        JsonObject order = JsonParser.parseString((String) serverValue("SELECT Entity FROM OrderInfo WHERE Target='TransferOrder'")).getAsJsonObject();
        assertEquals("النجم", serverValue("SELECT Name FROM Exchanger WHERE ID=?", order.get("ExchangerID").getAsLong()));
        assertEquals(500, order.get("Commission").getAsDouble(), 0);
        assertEquals("محل الأمل", order.get("SenderName").getAsString());
        // The balance drops by the amount plus the commission: 100000 - (20000 + 500) = 79500.
        assertEquals(100000 - 20500, balance(1001, 1), 0);
    }

    @Test
    public void sendATransferWithADecimalAmountBySms() throws Exception {
        sync();
        View root = show(main, TransferOrderFragment.newInstance(true)).getView();
        AppSteps.pickAmount(root, R.id.etAmount, "2500.5");
        type(root, R.id.tvReceiver, "سعيد");
        root.findViewById(R.id.btnSubmit).performClick();
        // The negative button leads to sending by SMS. The next started activity is a chooser
        // whose EXTRA_INTENT holds the message intent.
        answer(DialogInterface.BUTTON_NEGATIVE);
        Intent sms = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The picked amount was 2500.5, but the pattern expects 2500 in the amount slot of the
        // #-separated body. The body is passed as the failure message so a mismatch shows it.
        assertTrue(sms.getStringExtra("sms_body"), sms.getStringExtra("sms_body").matches("\\d+#4#\\d+#\\d+#2500#1#0#1#محل الأمل#سعيد#.*"));
    }

    @Test
    public void withdrawATransferOnlyWithItsNumber() throws Exception {
        sync();
        View root = show(main, TransferOrderFragment.newInstance(false)).getView();
        // In withdrawal mode the commission fields are hidden and the receiver is filled in from
        // the signed-in account.
        assertEquals(View.GONE, root.findViewById(R.id.rowCommissionFields).getVisibility());
        assertEquals("محل الأمل", text(root, R.id.tvReceiver));
        type(root, R.id.etAmount, "15000");
        root.findViewById(R.id.btnSubmit).performClick();
        // The first submit has no transfer number and must be refused with this message before any
        // confirmation.
        assertEquals("الرجاء قم بأدخال رقم الحوالة", message());

        type(root, R.id.tvTransferNumber, "778899");
        root.findViewById(R.id.btnSubmit).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        await(() -> text(root, R.id.etAmount).isEmpty());
        JsonObject order = JsonParser.parseString((String) serverValue("SELECT Entity FROM OrderInfo WHERE Target='TransferOrder'")).getAsJsonObject();
        assertEquals(778899, order.get("TransferNumber").getAsLong());
        assertEquals(false, order.get("IsIncoming").getAsBoolean());
        // The order is stored as not incoming, and the balance stays at 100000.
        assertEquals(100000, balance(1001, 1), 0);
    }

    @Test
    public void sendAnExternalTransferWithTheSendersCardPhoto() throws Exception {
        sync();
        View root = show(main, ExternalTransferOrderFragment.newInstance(true)).getView();
        root.findViewById(R.id.btnSenderImage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The image picker dialog is looked up by its tag once the looper has run the button's
        // click.
        ImagePickerDialog picker = (ImagePickerDialog) main.getSupportFragmentManager().findFragmentByTag("filterDialogFragment");
        picker.getView().findViewById(R.id.btnCamera).performClick();
        // The camera intent is answered with a 40 by 30 bitmap in the data extra, the shape a
        // thumbnail capture result takes.
        AppSteps.answer(main, MediaStore.ACTION_IMAGE_CAPTURE, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        picker.getView().findViewById(R.id.btnSave).performClick();

        type(root, R.id.etAmount, "100");
        type(root, R.id.tvReceiver, "سعيد");
        root.findViewById(R.id.btnSubmit).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        await(() -> text(root, R.id.etAmount).isEmpty());
        // Saving the photo and submitting stores a JPEG attachment for the sender part of the
        // order.
        assertEquals("image/jpeg", serverValue("SELECT ContentType FROM Attachment WHERE Target='TransferOrder' AND Part='sender'"));
    }

    @Test
    public void sendARemittanceAndReadBackItsNumber() throws Exception {
        View root = show(main, new RemittanceInFragment()).getView();
        // The field's picker must reach three items, and the second one (position 1) is chosen.
        pickItem(root, R.id.etField, 3, 1);
        type(root, R.id.etAmount, "20000");
        type(root, R.id.tvReceiver, "خالد");
        root.findViewById(R.id.btnCalc).performClick();
        await(() -> text(root, R.id.etCommission).equals("300.0"));

        root.findViewById(R.id.btnSubmit).performClick();
        // The confirmation waits until its message includes the computed commission of 300.0.
        await(() -> message().contains("العمولة: 300.0"));
        answer(DialogInterface.BUTTON_POSITIVE);
        // Confirming leads to a second dialog that offers to look up the remittance number, which
        // is accepted too.
        await(() -> message().contains("هل تريد الإستعلام عن رقم الحوالة"));
        answer(DialogInterface.BUTTON_POSITIVE);
        Object number = serverValue("SELECT RemittanceNumber FROM Remittance WHERE BeneficiaryName='خالد' AND TargetPointID=2");
        await(() -> message().equals(String.valueOf(number)));
        // The balance drops by the amount plus the commission: 100000 - (20000 + 300) = 79700.
        assertEquals(100000 - 20300, balance(1001, 1), 0);
    }

    @Test
    public void payOutARemittanceAndPrintItsReceipt() throws Exception {
        View root = show(main, new RemittanceOutFragment()).getView();
        type(root, R.id.etExpressNumber, "55501234");
        root.findViewById(R.id.btnSearch).performClick();
        RecyclerView list = root.findViewById(R.id.list);
        // The search result arrives asynchronously; exactly one match is expected before the list
        // is laid out and its row tapped.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 800, 1200);
        list.getChildAt(0).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        await(() -> message().contains("هل تريد طباعة سند"));
        assertEquals("مسلمة", serverValue("SELECT State FROM Remittance WHERE RemittanceNumber=55501234"));
        // The payout credits the agent by the remittance amount: 100000 + 30000 = 130000.
        assertEquals(100000 + 30000, balance(1001, 1), 0);
        answer(DialogInterface.BUTTON_POSITIVE);

        Intent started;
        // Started intents are queued in order; this skips the ones with no component until it
        // reaches the explicit intent for the receipt activity.
        do started = shadowOf(main).getNextStartedActivity(); while (started.getComponent() == null);
        // setup() takes the receipt through create, start and resume so its views are filled from
        // the intent.
        RemittanceOutReceipt receipt = Robolectric.buildActivity(RemittanceOutReceipt.class, started).setup().get();
        assertEquals("  : ثلاثون ألف ريال يمني", text(receipt.getWindow().getDecorView(), R.id.tvAmountWords));
        receipt.findViewById(R.id.fab).performClick();
        // Tapping the floating button hides it, and the test checks that it is gone.
        assertEquals(View.GONE, receipt.findViewById(R.id.fab).getVisibility());
    }

    @Test
    public void transferToAnotherClientsAccount() throws Exception {
        View root = open(new ServiceMenu(), "تحويل الى حساب").getView();
        pickItem(root, R.id.etAccount, 4, 0);
        type(root, R.id.etAmount, "5000");
        root.findViewById(R.id.btnSubmit).performClick();
        // The first pick (position 0) must be refused with this message, and no confirmation
        // dialog is answered.
        assertEquals("لا يمكن التحويل الى نفس الحساب", message());

        pickItem(root, R.id.etAccount, 4, 2);
        // Position 2 selects account 1003, whose number is echoed in the label.
        assertEquals("رقم الحساب: 1003", text(root, R.id.tvAccount));
        root.findViewById(R.id.btnSubmit).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        await(() -> text(root, R.id.etAmount).isEmpty());
        assertEquals(95000, balance(1001, 1), 0);
        // 5000 moves from account 1001 to 1003: 100000 becomes 95000, and 1003 ends at 25000.
        assertEquals(25000, balance(1003, 1), 0);
    }

    @Test
    public void sellCurrencyFromTheBalanceAtTheLiveRate() throws Exception {
        View root = open(new CurrencyMenu(), "بيع عملة").getView();
        assertEquals("دولار امريكي", ((Spinner) root.findViewById(R.id.spnSourceCurrency)).getSelectedItem());
        type(root, R.id.etAmount, "100");
        root.findViewById(R.id.btnCalc).performClick();
        // The conversion is calculated against the live rate: 100 at 530.0 gives 53000.0 in the
        // target currency.
        await(() -> text(root, R.id.tvExchangeAmount).equals("53000.0 ريال يمني"));

        root.findViewById(R.id.btnSubmit).performClick();
        await(() -> message().contains("بسعر 530.0"));
        answer(DialogInterface.BUTTON_POSITIVE);
        await(() -> text(root, R.id.etAmount).isEmpty());
        assertEquals(400, balance(1001, 2), 0);
        // Selling 100 of currency 2 takes its balance from 500 to 400 and adds 53000 to currency
        // 1: 100000 + 53000 = 153000.
        assertEquals(153000, balance(1001, 1), 0);
    }

    @Test
    public void seeTheLiveRatesFromTheCurrencyList() throws Exception {
        View root = open(new CurrencyMenu(), "أسعار اللحظة").getView();
        RecyclerView list = root.findViewById(R.id.list);
        // The rates list loads asynchronously and must hold two rows before it is laid out and the
        // second row's buy value is read.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 800, 1200);
        assertEquals("139.0", text(list.getChildAt(1), R.id.buy));
    }

    @Test
    public void refusalsAreShownAndChangeNothing() throws Exception {
        View transfer = open(new ServiceMenu(), "تحويل الى حساب").getView();
        pickItem(transfer, R.id.etAccount, 4, 2);
        ((Spinner) transfer.findViewById(R.id.spnCurrency)).setSelection(1);
        // Currency 2 holds only 500, so sending 600 in it must be refused after confirmation, and
        // the balance stays at 500.
        type(transfer, R.id.etAmount, "600");
        transfer.findViewById(R.id.btnSubmit).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        await(() -> message().equals("الرصيد غير كافي لإتمام العملية"));
        assertEquals(500, balance(1001, 2), 0);

        // A remittance picked, then a new search before the pay-out is confirmed: nothing is paid.
        View root = show(main, new RemittanceOutFragment()).getView();
        type(root, R.id.etExpressNumber, "55501234");
        root.findViewById(R.id.btnSearch).performClick();
        RecyclerView list = root.findViewById(R.id.list);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 800, 1200);
        list.getChildAt(0).performClick();
        // The confirmation dialog is kept here before the new search, because the search may open
        // other dialogs and getLatestDialog would no longer return it.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        root.findViewById(R.id.btnSearch).performClick();
        // The old confirmation is accepted only after the new search has started, so the payout it
        // confirms refers to an earlier result.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("الحوالة لم تعد موجود , قم بالبحث مجددا", message());
        assertEquals("لم تسلم", serverValue("SELECT State FROM Remittance WHERE RemittanceNumber=55501234"));
    }
}
