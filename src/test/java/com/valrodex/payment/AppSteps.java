package com.valrodex.payment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.valrodex.benateef.R;
import com.valrodex.payment.ui.activities.LoginActivity;
import com.valrodex.payment.ui.activities.MainActivity;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import stubs.server.StandInServer;
import unnamed.BaseFragment;
import unnamed.VolleySingleton;

/**
 * What the job tests do as a user would: the server stand-in started fresh, sign in through the
 * login screen, the main screen the login opens, and a screen shown the way the menus show it.
 */
public final class AppSteps {

    /** Waits while another test run on this machine holds the port. */
    public static void startServer() throws Exception {
        for (int i = 0; ; i++) {
            try { StandInServer.start(8085); return; }
            catch (java.net.BindException e) { if (i == 600) throw e; Thread.sleep(500); }
        }
    }

    public static void stopServer() {
        if (VolleySingleton.queue != null) {
            VolleySingleton.queue.stop();
            VolleySingleton.queue = null;
        }
        StandInServer.stop();
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer", done.getAsBoolean());
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Signs in through LoginActivity and starts the MainActivity that it opens. */
    public static MainActivity signIn(String user, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("show_slider", false)).setup().get();
        View root = login.getWindow().getDecorView();
        type(root, R.id.etUserName, user);
        type(root, R.id.etPassword, password);
        login.findViewById(R.id.btnLogin).performClick();
        await(login::isFinishing);
        Intent started;
        do started = shadowOf(login).getNextStartedActivity(); while (started != null && started.getComponent() == null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Shows a screen in the main screen's container, as ItemClickCallback does for a menu entry. */
    public static <T extends BaseFragment> T show(MainActivity main, T screen) {
        main.getFragmentHelper().showFragment(screen);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

}
