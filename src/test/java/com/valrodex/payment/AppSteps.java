package com.valrodex.payment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.valrodex.benateef.R;
import com.valrodex.payment.ui.activities.LoginActivity;
import com.valrodex.payment.ui.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormatSymbols;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StandInServer;
import unnamed.AppConstants;
import unnamed.BaseFragment;
import unnamed.ServerConfig;
import unnamed.SessionManager;
import unnamed.VolleySingleton;

/**
 * What the job tests do as a user would: the server stand-in started fresh, sign in through the
 * login screen, the main screen the login opens, and a screen shown the way the menus show it.
 */
public final class AppSteps {

    /**
     * Starts the server stand-in on a free port of this machine and points the app at it, so that
     * runs side by side don't meet on one port.
     */
    public static void startServer() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        StandInServer.start(port);
        pointAt("http://127.0.0.1:" + port + "/PaymentService/api/v1/");
    }

    private static void pointAt(String baseUrl) {
        SessionManager.mBaseUrl = baseUrl;
        AppConstants.baseUrl = baseUrl;
        ServerConfig.baseUrl = baseUrl;
    }

    public static void stopServer() {
        if (VolleySingleton.queue != null) {
            VolleySingleton.queue.stop();
            VolleySingleton.queue = null;
        }
        StandInServer.stop();
        SessionManager.mBaseUrl = null;
        pointAt(SessionManager.getBaseUrl());
        // A slider's cycle timer outlives the test and would post its next turn into the next one.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) stopSliders(root);
    }

    private static void stopSliders(View view) {
        if (view instanceof SliderLayout) ((SliderLayout) view).stopAutoCycle();
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) stopSliders(((ViewGroup) view).getChildAt(i));
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer", done.getAsBoolean());
    }

    /** The first column of the first row that the SQL finds in the server stand-in's state, or null. */
    public static Object serverValue(String sql, Object... args) throws SQLException {
        try (PreparedStatement st = StandInServer.db.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) st.setObject(i + 1, args[i]);
            try (ResultSet rs = st.executeQuery()) {
                return rs.next() ? rs.getObject(1) : null;
            }
        }
    }

    /** An account's balance in a currency, from the stand-in's ledger (0 with no entries). */
    public static double balance(long account, long currency) throws SQLException {
        Object sum = serverValue("SELECT SUM(Credit-Debit) FROM Voucher WHERE AccountID=? AND CurrencyID=?", account, currency);
        return sum == null ? 0 : ((Number) sum).doubleValue();
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Signs in through LoginActivity and starts the MainActivity that it opens. */
    public static MainActivity signIn(String user, String password) throws InterruptedException {
        return signIn(user, password, false);
    }

    /** Signs in as signIn does, with "remember me" ticked when asked. */
    public static MainActivity signIn(String user, String password, boolean remember) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("show_slider", false)).setup().get();
        View root = login.getWindow().getDecorView();
        type(root, R.id.etUserName, user);
        type(root, R.id.etPassword, password);
        if (remember) login.findViewById(R.id.cbRemember).performClick();
        login.findViewById(R.id.btnLogin).performClick();
        await(login::isFinishing);
        Intent started;
        do started = shadowOf(login).getNextStartedActivity(); while (started != null && started.getComponent() == null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Logs out through the drawer's item. */
    public static void logOut(MainActivity main) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        RecyclerView items = (RecyclerView) ((ViewGroup) main.findViewById(R.id.nav_view)).getChildAt(0);
        items.scrollToPosition(items.getAdapter().getItemCount() - 1); // the item is the drawer's last
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        main.findViewById(R.id.nav_view).findViewsWithText(found, "تسجيل الخروج", View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    /** Shows a screen in the main screen's container, as Navigator does for a menu entry. */
    public static <T extends BaseFragment> T show(MainActivity main, T screen) {
        main.getNavigator().showFragment(screen);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Opens the field's picker (BetterPickers' dialog), presses the keys that show these labels (or
     * name them, as "Delete") on the keyboard the user sees, then its set button. The dialog is drawn
     * after each key, as a screen is, so that a keyboard page that turns comes into view.
     */
    public static void pick(View root, int id, String... keys) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (String label : keys) {
            View key = shownKey(picker, label);
            assertNotNull(label, key);
            key.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            picker.draw(new Canvas(Bitmap.createBitmap(picker.getWidth(), picker.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        View set = picker.findViewById(com.codetroopers.betterpickers.R.id.done_button);
        assertTrue(set.isShown());
        set.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View shownKey(View view, String label) {
        boolean labelled = view instanceof TextView && label.equals(((TextView) view).getText().toString())
                || label.equals(String.valueOf(view.getContentDescription()));
        if (labelled && view.isShown() && view.getGlobalVisibleRect(new Rect())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownKey(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        return null;
    }

    /** Picks a date: the month's key, the day's digits, and a year other than this one typed over it (after a two-digit day). */
    public static void pickDate(View root, int id, int year, int month, int day) {
        List<String> keys = new ArrayList<>();
        keys.add(new DateFormatSymbols().getShortMonths()[month].toUpperCase());
        keys.addAll(Arrays.asList(String.valueOf(day).split("")));
        if (year != LocalDate.now().getYear()) {
            keys.addAll(Collections.nCopies(4, "Delete"));
            keys.addAll(Arrays.asList(String.valueOf(year).split("")));
        }
        pick(root, id, keys.toArray(new String[0]));
    }

    /** Enters an amount through the field's number picker, digit by digit. */
    public static void pickAmount(View root, int id, String amount) {
        pick(root, id, amount.split(""));
    }

    /** A JPEG photo, as a camera or the gallery leaves it. */
    public static File photo(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF1E88E5);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Answers the activity that the screen started for a result (the camera, the gallery). */
    public static void answer(Activity activity, String action, Intent data) {
        ShadowActivity.IntentForResult started;
        do started = shadowOf(activity).getNextStartedActivityForResult();
        while (started != null && !action.equals(started.intent.getAction()));
        assertNotNull(action, started);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The files attached to a target's orders, each as "part:content type:size>0". */
    public static String attachments(String target) {
        StringBuilder parts = new StringBuilder();
        try (Statement st = StandInServer.db.createStatement();
             ResultSet rs = st.executeQuery("SELECT Part, ContentType, Data FROM Attachment WHERE Target='" + target + "' ORDER BY ID")) {
            while (rs.next()) parts.append(rs.getString(1)).append(':').append(rs.getString(2)).append(':').append(rs.getBytes(3).length > 0).append(' ');
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
        return parts.toString().trim();
    }

}
