package com.valrodex.payment.ui;

import static com.valrodex.payment.AppSteps.await;
import static com.valrodex.payment.AppSteps.balance;
import static com.valrodex.payment.AppSteps.show;
import static com.valrodex.payment.AppSteps.signIn;
import static com.valrodex.payment.AppSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dd.processbutton.iml.ActionProcessButton;
import com.valrodex.benateef.R;
import com.valrodex.payment.AppSteps;
import com.valrodex.payment.db.repositories.ServiceRepository;
import com.valrodex.payment.ui.activities.MainActivity;

import java.sql.ResultSet;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StandInServer;
import unnamed.Menus;
import unnamed.BaseFragment;
import unnamed.DashboardItem;
import unnamed.InternetActivationFragment;
import unnamed.ManualPayFragment;
import unnamed.MerchantPayFragment;
import unnamed.MenuList;
import unnamed.NumberFormatter;
import unnamed.TabbedFragment;
import unnamed.YemenMobileSmsOffersFragment;

/** Payments, bills and bundles, run as a user would against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {

    /**
     * The signed-in activity the screens are shown in, set again by start before each test.
     */
    MainActivity main;

    @Before
    public void start() throws Exception {
        AppSteps.startServer();
        main = signIn("agent", "1234");
        // The options menu's sync fills the local tables (services, offers, factions) from the stand-in.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.ab_sync));
        // getIdByKeyName gives 0 until the sync has stored the Offer service, so the test waits on
        // that rather than on a fixed delay.
        await(() -> new ServiceRepository().getIdByKeyName("Offer", true) != 0);
    }

    @After
    public void stop() {
        AppSteps.stopServer();
    }

    /**
     * Returns the fragment of the menu entry with this tag; an unknown tag fails the test with an
     * AssertionError that names it.
     */
    static BaseFragment item(MenuList items, String tag) {
        for (DashboardItem item : items) if (tag.equals(item.tag)) return item.fragment;
        throw new AssertionError("no menu entry " + tag);
    }

    /** The showing dialog whose message holds the text, or null. */
    static AlertDialog dialog(String text) {
        // getShownDialogs keeps closed dialogs too, hence the isShowing filter; the first showing
        // AlertDialog whose message contains the text is returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!(d instanceof AlertDialog) || !d.isShowing()) continue;
            TextView message = d.findViewById(android.R.id.message);
            // List and custom-view dialogs may have no message view, and those are skipped.
            if (message != null && message.getText().toString().contains(text)) return (AlertDialog) d;
        }
        return null;
    }

    /**
     * Waits until a dialog with this text shows, presses the button given as a DialogInterface
     * constant, then drains the looper so the work the button posts runs.
     */
    static void answer(String text, int button) throws InterruptedException {
        await(() -> dialog(text) != null);
        AlertDialog d = dialog(text);
        d.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first column of the first row, or null when nothing matches, which the
     * bundle-deletion check relies on.
     */
    static String one(String sql) throws Exception {
        ResultSet rs = StandInServer.db.createStatement().executeQuery(sql);
        return rs.next() ? rs.getString(1) : null;
    }

    static void click(View root, int id) {
        tap(root.findViewById(id));
    }

    /** Taps a view that the user sees. */
    static void tap(View view) {
        // performClick also works on hidden views, so this assert keeps the test from pressing a
        // button a user could not see.
        assertTrue("not shown", view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The YM top-up form: the number's inquiry shows the given balance and line type, then 500 is picked and submitted. */
    View inquireAndSubmit500(String number, String inquiry) throws Exception {
        // The YM entry of the mobile offer items is the top-up form used by both callers.
        View root = show(main, item(Menus.getMobileOfferItems(), "YM")).getView();
        type(root, R.id.etNumber, number);
        click(root, R.id.btnQuery);
        ActionProcessButton query = root.findViewById(R.id.btnQuery);
        // The query button is a progress button; progress 100 marks the end of the inquiry, whose
        // result replaces the button text as balance | line type.
        await(() -> query.getProgress() == 100);
        assertEquals(inquiry, query.getText().toString());
        AppSteps.pickAmount(root, R.id.etAmount, "500");
        // Submit shows the confirmation question; the caller chooses how to answer it.
        click(root, R.id.btnSubmit);
        return root;
    }

    @Test
    public void topUpAPhoneAfterItsBalanceInquiry() throws Exception {
        View root = inquireAndSubmit500("771234567", "250.0 | دفع مسبق");
        answer("خمسمائة ريال يمني", DialogInterface.BUTTON_POSITIVE);
        await(() -> dialog("تم عملية التسديد بنجاح") != null);
        // 100000 - 500 = 99500 for account 1001.
        assertEquals(99500, balance(1001, 1), 0);
        // The line's balance goes from the 250.0 shown by the inquiry to 750.0.
        assertEquals("750.0", one("SELECT Balance FROM Line WHERE Number='771234567'"));
        TextView shown = root.findViewById(R.id.tvBalance);
        await(() -> shown.getText().toString().equals("99500"));
        // The number field empties after a successful payment.
        assertEquals("", ((EditText) root.findViewById(R.id.etNumber)).getText().toString());
    }

    @Test
    public void aPostpaidLineIsPaidBySmsAsPostpaid() throws Exception {
        inquireAndSubmit500("770000001", "0.0 | فوترة");
        answer("خمسمائة ريال يمني", DialogInterface.BUTTON_NEGATIVE);
        // The SMS is started through a chooser, and the actual message Intent is inside
        // EXTRA_INTENT.
        Intent sms = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The last fields of the body hold the number 770000001 and the amount 500, followed by
        // the codes this form builds for the postpaid line.
        assertTrue(sms.getStringExtra("sms_body"), sms.getStringExtra("sms_body").endsWith("#1#770000001#500#0#2#0"));
    }

    @Test
    public void aBillWithoutNumberOrAmountIsRefusedThenPaid() throws Exception {
        View root = show(main, item(Menus.getBillItems(), "Elec")).getView();
        EditText number = root.findViewById(R.id.etNumber), amount = root.findViewById(R.id.etAmount);
        type(root, R.id.etAmount, "2000");
        click(root, R.id.btnSubmit);
        // With only an amount typed, submit marks the number field with an error.
        assertNotNull(number.getError());
        type(root, R.id.etNumber, "1020304");
        type(root, R.id.etAmount, "");
        click(root, R.id.btnSubmit);
        // With an empty amount, the error moves to the amount field.
        assertNotNull(amount.getError());
        // Neither refusal opened the confirmation question, which would name the currency.
        assertNull(dialog("ريال يمني"));

        type(root, R.id.etAmount, "2000");
        click(root, R.id.btnSubmit);
        answer("ألفان ريال يمني", DialogInterface.BUTTON_POSITIVE);
        await(() -> dialog("تم عملية التسديد بنجاح") != null);
        // 100000 - 2000 = 98000.
        assertEquals(98000, balance(1001, 1), 0);
        assertEquals("الكهرباء", one("SELECT [العملية] FROM TopupReport WHERE [رقم المشترك]='1020304'"));
    }

    @Test
    public void sabafonAndMtnBundlesAreActivated() throws Exception {
        // Each case is a menu tag, a line number and the bundle code expected on that line
        // afterwards.
        String[][] cases = {{"SPBagat", "711234567", "SD300"}, {"MTNOffers", "731234567", "MW800"}};
        double expected = 100000;
        for (String[] c : cases) {
            View root = show(main, item(Menus.getOfferItems(), c[0])).getView();
            // These bundle screens have no inquiry button.
            assertEquals(View.GONE, root.findViewById(R.id.btnQuery).getVisibility());
            type(root, R.id.etNumber, c[1]);
            Spinner offers = root.findViewById(R.id.spnOffers);
            // The spinner holds two entries, and position 1 is the bundle whose code is checked.
            assertEquals(2, offers.getCount());
            offers.setSelection(1);
            shadowOf(Looper.getMainLooper()).idle();
            click(root, R.id.btnSubmit);
            answer(c[1], DialogInterface.BUTTON_POSITIVE);
            await(() -> dialog("تم العملية بنجاح") != null);
            // Dismissed so that on the next pass the wait for the same success text does not find
            // this old dialog at once.
            dialog("تم العملية بنجاح").dismiss();
            // LineOffer is polled because the code may be written after the success dialog; the
            // checked exception from one is turned into false inside the lambda.
            await(() -> {
                try {
                    return c[2].equals(one("SELECT Code FROM LineOffer WHERE Number='" + c[1] + "'"));
                } catch (Exception e) {
                    return false;
                }
            });
            // Each bundle takes its price off the balance: 100000 - 300 = 99700 after the first
            // case, then 99700 - 800 = 98900 after the second.
            expected -= c[2].equals("SD300") ? 300 : 800;
            assertEquals(expected, balance(1001, 1), 0);
        }
    }

    @Test
    public void yemenMobileOffersAreRenewedDeletedAndPaidWithTheLoan() throws Exception {
        View root = show(main, item(Menus.getOfferItems(), "YMOffers")).getView();
        assertTrue(root.findViewById(R.id.etNumber).isShown());
        type(root, R.id.etNumber, "771234567");
        RecyclerView held = root.findViewById(R.id.tvOfferList);
        // Typing the number loads the bundles the line holds, and exactly one, M1500, is expected.
        await(() -> held.getAdapter() != null && held.getAdapter().getItemCount() == 1);
        // Measured at an exact width and a bounded height, then laid out, so the row and its
        // buttons exist as children to tap.
        held.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        held.layout(0, 0, 480, 800);
        // The expiry is kept as text and compared as a string after renewal; with the same format,
        // a greater string is a later time.
        String expiry = one("SELECT ExpireDate FROM LineOffer WHERE Code='M1500'");
        tap(held.getChildAt(0).findViewById(R.id.btnRenew));
        answer("تجديد الباقة", DialogInterface.BUTTON_POSITIVE);
        await(() -> dialog("تم تجديد الباقة") != null);
        assertTrue(one("SELECT ExpireDate FROM LineOffer WHERE Code='M1500'").compareTo(expiry) > 0);
        // Renewal cost 1500: 100000 - 1500 = 98500.
        assertEquals(98500, balance(1001, 1), 0);
        tap(held.getChildAt(0).findViewById(R.id.btnDelete));
        answer("حذف الباقة", DialogInterface.BUTTON_POSITIVE);
        await(() -> dialog("تم حذف الباقة") != null);
        // After the delete, one returns null because no M1500 row is left.
        assertNull(one("SELECT Code FROM LineOffer WHERE Code='M1500'"));

        // The prepaid line's offers (its line type from the inquiry); the loan check adds 118 to the price.
        Spinner offers = root.findViewById(R.id.spnOffers);
        assertTrue(offers.isShown());
        // Three entries; position 2 is the bundle priced at 2000.0.
        assertEquals(3, offers.getCount());
        offers.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        EditText amount = root.findViewById(R.id.etAmount);
        assertTrue(amount.isShown());
        assertEquals("2000.0", amount.getText().toString());
        StandInServer.db.createStatement().executeUpdate("UPDATE Line SET HasLoan=TRUE WHERE Number='771234567'");
        click(root, R.id.btnCheckLoan);
        await(() -> amount.getText().toString().equals("2118.0"));
        // The loan box appears once the check has raised the amount to 2118.0.
        assertTrue(root.findViewById(R.id.cbHasLoan).isShown());
        click(root, R.id.btnSubmit);
        // Submit asks two questions in turn: the action type first, then the amount of 2118.0.
        answer("اختر نوع الإجراء", DialogInterface.BUTTON_POSITIVE);
        answer("2118.0", DialogInterface.BUTTON_POSITIVE);
        await(() -> dialog("تم تفعيل الباقة باقة نت 2 جيجا") != null);
        assertEquals("N2G", one("SELECT Code FROM LineOffer WHERE Number='771234567'"));
        // Two debits: the 2118 paid and 2000 more, so 98500 - 2118 - 2000 = 94382.
        assertEquals(98500 - 2118 - 2000, balance(1001, 1), 0);
        assertEquals("2368.0", one("SELECT Balance FROM Line WHERE Number='771234567'"));
    }

    @Test
    public void yemenMobileBundleOrderedBySms() throws Exception {
        // The SMS screen is made with newInstance from a service key and a title, not taken from a
        // menu list.
        View root = show(main, YemenMobileSmsOffersFragment.newInstance("YMOffers", "باقات يمن موبايل عبر SMS")).getView();
        type(root, R.id.etNumber, "771234567");
        Spinner offers = root.findViewById(R.id.spnOffers);
        offers.setSelection(1);
        click(root, R.id.btnSubmit);
        answer("771234567", DialogInterface.BUTTON_POSITIVE);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent sms = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The SMS goes to a fixed service number given in the smsto data.
        assertEquals("smsto:777000000", sms.getDataString());
        // The pattern fixes the middle fields, 3, 10, the subscriber and 0, and leaves the leading
        // and trailing digits free.
        assertTrue(sms.getStringExtra("sms_body"), sms.getStringExtra("sms_body").matches("\\d+#3#10#771234567#0#\\d+"));
        // Ordering by SMS leaves account 1001 at 100000.
        assertEquals(100000, balance(1001, 1), 0);
    }

    @Test
    public void manualPaymentRequestIsStoredAndPaid() throws Exception {
        BaseFragment manualPay = null;
        // The manual-pay entry is found by its fragment type among the account items rather than
        // by tag.
        for (DashboardItem item : Menus.getAccountItems()) if (item.fragment instanceof ManualPayFragment) manualPay = item.fragment;
        View root = show(main, manualPay).getView();
        type(root, R.id.etNumber, "771234567");
        type(root, R.id.etAmount, "1000");
        type(root, R.id.etNote, "فاتورة شهر");
        click(root, R.id.btnSubmit);
        answer("771234567", DialogInterface.BUTTON_POSITIVE);
        await(() -> dialog("تم ارسال الطلب بنجاح") != null);
        // The request is stored in OrderInfo under Target TopupOrder, while account 1001 is
        // debited the 1000 at once.
        assertEquals("معلقة", one("SELECT State FROM OrderInfo WHERE Target='TopupOrder' AND Amount=1000"));
        assertEquals(99000, balance(1001, 1), 0);
    }

    @Test
    public void merchantIsPaidFromTheBalance() throws Exception {
        View root = show(main, new MerchantPayFragment()).getView();
        click(root, R.id.etMerchant);
        // The merchant list fills after the dialog opens, so the wait holds until it has its one
        // merchant before the click.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount() == 1);
        ListView merchants = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The first child is passed as the clicked view, and position 0 picks the merchant.
        merchants.performItemClick(merchants.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("بقالة النور", ((EditText) root.findViewById(R.id.etMerchant)).getText().toString());
        type(root, R.id.etInvoiceNumber, "7781");
        type(root, R.id.etAmount, "700");
        click(root, R.id.btnSubmit);
        answer("بقالة النور", DialogInterface.BUTTON_POSITIVE);
        await(() -> dialog("تم عملية السداد بنجاح") != null);
        assertEquals(99300, balance(1001, 1), 0);
        // Merchant account 1003 is credited the same 700 that account 1001 paid, ending at 20700.
        assertEquals(20700, balance(1003, 1), 0);
        assertEquals("7781", one("SELECT InvoiceNumber FROM MerchantPayment"));
    }

    @Test
    public void internetActivationRequestIsStored() throws Exception {
        View root = show(main, item(Menus.getServiceItems(), "Offer")).getView();
        ((Spinner) root.findViewById(R.id.spnNetwork)).setSelection(1);
        type(root, R.id.etNumber, "731234567");
        click(root, R.id.btnSubmit);
        answer("731234567", DialogInterface.BUTTON_POSITIVE);
        await(() -> dialog("تم ارسال الطلب بنجاح") != null);
        String entity = one("SELECT Entity FROM OrderInfo WHERE Target='OfferOrder'");
        assertTrue(entity, entity.contains("\"SubscriberNo\":\"731234567\"") && entity.contains("\"NetworkID\":2") && entity.contains("\"OfferType\":1"));
        // A request is only stored, so the balance stays at 100000.
        assertEquals(100000, balance(1001, 1), 0);
    }

    @Test
    public void paymentTabsOpenTheirForms() throws Exception {
        View root = show(main, new TabbedFragment()).getView();
        TabLayout tabs = root.findViewById(R.id.tabs);
        // Three tabs; tab 2 opens the manual payment request form.
        assertEquals(3, tabs.getTabCount());
        assertEquals("طلب سداد يدوي", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = root.findViewById(R.id.pager);
        assertEquals(2, pager.getCurrentItem());
        // The pager's pages live in the child fragment manager of the first top-level fragment, so
        // the form is found there by its type.
        Fragment page = main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ManualPayFragment).findFirst().get();
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.etNumber).getVisibility());
    }

    @Test
    public void amountsAreSpelledInArabicWords() {
        // Each key is an input and each value its expected words; Map.of fixes no iteration order,
        // but every pair is checked on its own.
        Map<String, String> words = Map.of("0", "صفر", "15", "خمسة عشر", "1500", "ألف وخمسمائة",
                "2118", "ألفان ومائة وثمانية عشر", "3000000", "ثلاثة ملايين", "11000", "أحد عشر ألف",
                "250.5", "مائتان وخمسون وخمسون من المائة");
        // The amount is the assert message, so a failure names the input.
        words.forEach((amount, text) -> assertEquals(amount, text, NumberFormatter.toWords(amount)));
        // Reaching the AssertionError fails the test, because the catch only takes
        // NumberFormatException, which is what an empty amount must throw.
        try {
            NumberFormatter.toWords("");
            throw new AssertionError("an empty amount has no words");
        } catch (NumberFormatException expected) {
        }
    }
}
