/*
 * Tests the launcher and the screens it opens under Robolectric against the server started before
 * each test. The launcher's four buttons are checked through the intents they start, read from the
 * activity's shadow, while currency rates, about, login and registration run for real. Login and
 * registration go through the server, and both login tests end by signing in with the result. A
 * registration must yield an account that can then log in.
 */
package com.valrodex.payment.ui.launch;

import static com.valrodex.payment.AppSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.valrodex.benateef.R;
import com.valrodex.payment.ui.activities.LoginActivity;
import com.valrodex.payment.ui.activities.MainActivity;
import com.valrodex.payment.ui.activities.RegisterationActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import unnamed.SessionStore;
import unnamed.SessionManager;
import com.valrodex.payment.AppSteps;

/** The launcher and what it opens: currency rates, registration, login and about, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LaunchScreensTest {

    @Before
    public void startServer() throws Exception {
        AppSteps.startServer();
    }

    @After
    public void stopServer() {
        AppSteps.stopServer();
    }

    /**
     * getNextStartedActivity takes the oldest started intent not yet read off the queue, so
     * successive clicks each return their own intent.
     */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherShowsTheBrochuresAndOpensItsFourScreens() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        SliderLayout slider = launcher.findViewById(R.id.slider);
        // Waits until the brochures are stored and the slider shows one; the server supplies
        // exactly two.
        await(() -> SessionStore.hasBrochures() && slider.getCurrentSlider() != null);
        assertEquals(2, SessionStore.getBrochures().size());

        assertEquals(CurrencyRatesActivity.class.getName(), click(launcher, R.id.ivCurrecnyRates).getComponent().getClassName());
        assertEquals(RegisterationActivity.class.getName(), click(launcher, R.id.ivRegister).getComponent().getClassName());
        Intent login = click(launcher, R.id.ivLogin);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The default true is passed on purpose, so a missing extra fails the check; the launcher
        // must send show_slider as false.
        assertFalse(login.getBooleanExtra("show_slider", true));
        assertEquals(AboutUsActivity.class.getName(), click(launcher, R.id.ivAboutUs).getComponent().getClassName());
    }

    @Test
    public void currencyRatesListsTheServerRatesAndUpLeaves() throws Exception {
        CurrencyRatesActivity activity = Robolectric.buildActivity(CurrencyRatesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        // The adapter is set once the server's rates arrive, and exactly two currencies are
        // expected.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        // The list is measured and laid out at 800 by 1200 so that its row views exist for
        // getChildAt.
        list.layout(0, 0, 800, 1200);
        assertEquals("دولار امريكي", ((TextView) list.getChildAt(0).findViewById(R.id.tvCurrencyName)).getText().toString());
        // The sale rate is shown as its decimal string, here 532.0.
        assertEquals("532.0", ((TextView) list.getChildAt(0).findViewById(R.id.sale)).getText().toString());

        // The home item stands for the toolbar's up button and must finish the activity.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutUsShowsAndUpLeaves() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    static LoginActivity login(String user, String password) {
        // The slider is turned off through the same extra the launcher sends, and the helper only
        // presses login without waiting, so callers await the outcome themselves.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("show_slider", false)).setup().get();
        ((EditText) activity.findViewById(R.id.etUserName)).setText(user);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
        activity.findViewById(R.id.btnLogin).performClick();
        return activity;
    }

    @Test
    public void loginKeepsTheSessionAndOpensTheMainScreen() throws Exception {
        // Clearing the session first means a null session after the wrong password proves the
        // failed login stored nothing.
        SessionManager.clearSession();
        LoginActivity wrong = login("agent", "0000");
        // The progress dialog closing marks the end of the request; the screen must stay open.
        await(() -> !wrong.progressDialog.isShowing());
        assertNull(SessionManager.getSession());
        assertFalse(wrong.isFinishing());

        // The phone-state prompt not answered yet: the device id can't be read, and the login goes on.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        LoginActivity activity = login("agent", "1234");
        // A successful login finishes the activity and stores the token and the party, account
        // 1001.
        await(activity::isFinishing);
        assertNotNull(SessionManager.getSession().AccessToken);
        assertEquals(1001, SessionManager.getSession().Party.AccountID);
        Intent started;
        // Intents without a component are skipped until the first explicit one, which must open
        // MainActivity.
        do started = shadowOf(activity).getNextStartedActivity(); while (started != null && started.getComponent() == null);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void registrationCreatesAnAccountThatCanSignIn() throws Exception {
        RegisterationActivity activity = Robolectric.buildActivity(RegisterationActivity.class).setup().get();
        // Submitting with empty fields must not finish the screen.
        activity.findViewById(R.id.btnSubmit).performClick();
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.etUserName)).setText("shop7");
        ((EditText) activity.findViewById(R.id.etPassword)).setText("pass7");
        ((EditText) activity.findViewById(R.id.etName)).setText("محل السلام");
        ((EditText) activity.findViewById(R.id.etPhoneNumber)).setText("777123456");
        activity.findViewById(R.id.btnSubmit).performClick();
        // With all four fields filled the submit goes to the server and the screen finishes when
        // it succeeds.
        await(activity::isFinishing);

        LoginActivity login = login("shop7", "pass7");
        await(login::isFinishing);
        // The new account must log in, and its party carries the name that was entered.
        assertEquals("محل السلام", SessionManager.getSession().Party.Name);
    }

    @Test
    public void registrationSendsTheCardAndItsPhoto() throws Exception {
        RegisterationActivity activity = Robolectric.buildActivity(RegisterationActivity.class).setup().get();
        // AppSteps.type finds its fields under the window's decor view.
        View root = activity.getWindow().getDecorView();
        AppSteps.type(root, R.id.etUserName, "shop8");
        AppSteps.type(root, R.id.etPassword, "pass8");
        AppSteps.type(root, R.id.etName, "محل الوفاء");
        AppSteps.type(root, R.id.etPhoneNumber, "777654321");
        activity.findViewById(R.id.btnCardInfo).performClick();
        // The card button shows a DialogFragment tagged filterDialogFragment; idling commits it so
        // its view exists.
        shadowOf(Looper.getMainLooper()).idle();
        View card = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("filterDialogFragment")).getView();
        AppSteps.type(card, R.id.etCardNumber, "02020202");
        AppSteps.type(card, R.id.etIssuerPlace, "عدن");
        // Month 5 is stored as 2021-06-13 below, so the month argument counts from zero.
        AppSteps.pickDate(card, R.id.etIssuerDate, 2021, 5, 13);
        card.findViewById(R.id.btnCardImage).performClick();
        // Answers the photo pick with a file URI, so the card gets an image attachment.
        AppSteps.answer(activity, Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(AppSteps.photo("id.jpg"))));
        card.findViewById(R.id.btnSave).performClick();
        activity.findViewById(R.id.btnSubmit).performClick();
        await(activity::isFinishing);

        // The card fields reach the server's Client row exactly as entered, joined here with bars.
        assertEquals("02020202|عدن|2021-06-13", AppSteps.serverValue(
                "SELECT CardNumber||'|'||CardIssuerPlace||'|'||CardIssuerDate FROM Client WHERE Name=?", "محل الوفاء"));
        assertEquals("frontcard:image/jpeg:true", AppSteps.attachments("Client"));
        // The account with a card must also be able to log in.
        LoginActivity login = login("shop8", "pass8");
        await(login::isFinishing);
    }
}
