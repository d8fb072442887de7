/*
 * Receives Firebase Cloud Messaging callbacks and turns each data message into a notification that
 * opens MainActivity. onMessageReceived reads the msg and title entries and passes them through
 * handleMessage to showNotification, which builds the notification, posts it under the static
 * notificationId counter and then calls wakeScreen. onNewToken passes each refreshed token to
 * TokenStore.save. The static factories build explicit intents for this service that
 * NotificationEventReceiver starts.
 */
package com.valrodex.payment.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.valrodex.benateef.R;
import com.valrodex.payment.ui.activities.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import unnamed.NotificationPoster;
import unnamed.TokenStore;

public class FrenchiFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Shared by all instances; showNotification uses the current value as both request code and
     * notification ID, then increments it, so the first message uses 2222 and the next 2223, and
     * none replaces an earlier one until the process restarts.
     */
    public static int notificationId = 2222;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.i("fmc", "firebase onMessageReceived: ");

        // A message with an empty data map produces no notification here.
        if (remoteMessage.getData().size() > 0) {
            Log.d("fmc", "Message data payload: " + remoteMessage.getData());

            Map<String, String> data = remoteMessage.getData();

            // A missing key yields null text, not an error; any exception is logged and swallowed
            // so the callback returns normally.
            try {
                String msg = data.get("msg");
                String sender = data.get("title");

                Log.i("fmc", "msg: " + msg + " sender: " + sender);

                this.handleMessage(sender, msg);
            } catch (Exception e) {
                Log.i("fmc", "Message data error : " + e.getMessage());
            }
        }
    }

    public final void handleMessage(String sender, String msgTxt) {
        showNotification(sender, msgTxt);
    }


    @Override
    public void onNewToken(String refreshedToken) {
        Log.i("fmc", "Refreshed token: " + refreshedToken);


        // A failure while storing the token is printed and dropped rather than thrown out of the
        // callback.
        try {
            TokenStore.save(this, refreshedToken);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void showNotification(String sender, String msgTxt) {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("firebase_message", msgTxt);
        intent.putExtra("Noti", true);
        // FLAG_ONE_SHOT lets the tap fire once, and the distinct request code keeps each
        // notification's message extra from being overwritten.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setContentTitle(sender);
        notificationBuilder.setContentText(msgTxt);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setLights(Color.RED, 3000, 3000);
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText(msgTxt);
        notificationBuilder.setStyle(bigText);
        // Must match an existing notification channel on Android 8 and later, or the notification
        // is not shown.
        notificationBuilder.setChannelId("Message");

        notificationBuilder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});

        NotificationPoster.from(this).post(notificationId++, notificationBuilder.build());
        wakeScreen(this);
    }


    public static void wakeScreen(Context context) {
        try {
            PowerManager powerManager = (PowerManager) context.getSystemService(POWER_SERVICE);
            boolean screenOn;
            // Up to API 20 the older isScreenOn reports screen state; later versions use
            // isInteractive.
            if (Build.VERSION.SDK_INT <= 20) {
                screenOn = powerManager.isScreenOn();
            } else {
                screenOn = powerManager.isInteractive();
            }

            if (!screenOn) {
                PowerManager.WakeLock wakeLock =
                        powerManager.newWakeLock(
                                PowerManager.FULL_WAKE_LOCK
                                        | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE,
                                "MyLock");
                // ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire and ON_AFTER_RELEASE keeps
                // it lit briefly after the immediate release.
                wakeLock.acquire(5000L);
                wakeLock.release();
            }
        } catch (Exception e) {
            // A failure such as a missing wake lock permission is printed and ignored, after the
            // notification is already posted.
            e.printStackTrace();
        }
    }


    /**
     * Explicit intent for this service with action ACTION_START; createDeleteIntent below differs
     * only in using ACTION_DELETE.
     */
    public static Intent createStartIntent(final Context context) {
        final Intent intent = new Intent(context, FrenchiFirebaseMessagingService.class);
        intent.setAction("ACTION_START");
        return intent;
    }

    public static Intent createDeleteIntent(final Context context) {
        final Intent intent = new Intent(context, FrenchiFirebaseMessagingService.class);
        intent.setAction("ACTION_DELETE");
        return intent;
    }

}
