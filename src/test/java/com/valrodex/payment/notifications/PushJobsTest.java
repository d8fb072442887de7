package com.valrodex.payment.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.valrodex.benateef.R;
import com.valrodex.payment.AppSteps;
import com.valrodex.payment.ui.activities.LoginActivity;
import com.valrodex.payment.ui.activities.MainActivity;

import java.sql.ResultSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StandInServer;
import unnamed.DashboardFragment;

/** Push messages: shown as notifications that open the app; the token reaches the server; the app's topic. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    @Before
    public void startServer() throws Exception {
        AppSteps.startServer();
    }

    @After
    public void stopServer() {
        AppSteps.stopServer();
    }

    private static void deliver(Intent intent) {
        // create followed by startCommand hands the intent to the service's message handling;
        // flags 0 and start ID 1 stand for a first, ordinary start.
        Robolectric.buildService(FrenchiFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void aDeliveredMessageShowsANotificationThatOpensTheApp() {
        deliver(new Intent(FirebaseMessagingService.MESSAGING_EVENT).putExtra("title", "تنبيه").putExtra("msg", "تم تحديث الأسعار"));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("تنبيه", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("تم تحديث الأسعار", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("تم تحديث الأسعار", opens.getStringExtra("firebase_message"));

        // An event with neither title nor text adds no notification, so the count stays at 1.
        deliver(new Intent(FirebaseMessagingService.MESSAGING_EVENT));
        assertEquals(1, shadowOf(manager).getAllNotifications().size());

        // A second message, before the first is tapped, opens with its own text.
        deliver(new Intent(FirebaseMessagingService.MESSAGING_EVENT).putExtra("title", "تنبيه").putExtra("msg", "تم تحديث العروض"));
        // The second message adds a notification at index 1 instead of replacing the first one.
        // Each content intent keeps its own "firebase_message" extra, so tapping an older
        // notification still opens with that notification's text.
        Notification second = shadowOf(manager).getAllNotifications().get(1);
        assertEquals("تم تحديث العروض", shadowOf(second.contentIntent).getSavedIntent().getStringExtra("firebase_message"));
    }

    /** Delivers a message and taps its notification, which starts MainActivity. */
    private static ActivityController<MainActivity> tapNotification() {
        deliver(new Intent(FirebaseMessagingService.MESSAGING_EVENT).putExtra("title", "تنبيه").putExtra("msg", "تم تحديث الأسعار"));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Only the intent is built here, and the activity is not started yet. The caller picks
        // create or setup depending on how far the activity should run. The last notification is
        // taken because this test delivers more than once.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent());
    }

    @Test
    public void afterLogoutANotificationOpensTheHomeOnlyWhenRemembered() throws Exception {
        AppSteps.logOut(AppSteps.signIn("agent", "1234"));
        // Only create is run: with no remembered login, MainActivity finishes inside onCreate, and
        // setup would go on to start and resume an activity that is already finishing.
        MainActivity forgotten = tapNotification().create().get(); // finished in onCreate, it goes no further
        assertTrue(forgotten.isFinishing());
        // Instead of the home screen, the forgotten session sends the user to LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(forgotten).getNextStartedActivity().getComponent().getClassName());

        AppSteps.logOut(AppSteps.signIn("agent", "1234", true));
        // With "remember me" ticked at sign-in, the session outlives the logout, so the full setup
        // runs and the dashboard loads from the server.
        MainActivity remembered = tapNotification().setup().get();
        AppSteps.await(() -> remembered.getSupportFragmentManager().findFragmentById(R.id.containerView) instanceof DashboardFragment);
        assertFalse(remembered.isFinishing());
        // The name comes from the remembered session of the "agent" login, with no new sign-in.
        assertEquals("محل الأمل", remembered.userNameTextView.getText().toString());
    }

    @Test
    public void aNewTokenReachesTheServerAndTheAppSubscribesToItsTopic() throws Exception {
        AppSteps.signIn("agent", "1234");
        // The subscription to the topic happens after sign-in on another thread, so it is polled,
        // not asserted straight away.
        AppSteps.await(() -> FirebaseMessaging.getInstance().isSubscribed("benateef"));

        deliver(new Intent(FirebaseMessagingService.NEW_TOKEN).putExtra("token", "device-token-1"));
        AppSteps.await(() -> {
            try (ResultSet row = StandInServer.db.createStatement().executeQuery("SELECT Token FROM FcmToken WHERE AccountID=1001")) {
                return row.next() && row.getString(1).equals("device-token-1");
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void theReceiverStartsTheServiceForItsActions() {
        NotificationEventReceiver receiver = new NotificationEventReceiver();
        Context context = RuntimeEnvironment.getApplication();
        // onReceive is called directly with the receiver's start action; the receiver is expected
        // to pass it on as a start of the messaging service carrying ACTION_START.
        receiver.onReceive(context, new Intent("ACTION_START_NOTIFICATION_SERVICE"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FrenchiFirebaseMessagingService.class.getName(), started.getComponent().getClassName());
        assertEquals("ACTION_START", started.getAction());

        receiver.onReceive(context, new Intent("something else"));
        // Any other action starts no service at all.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() == null);
    }
}
