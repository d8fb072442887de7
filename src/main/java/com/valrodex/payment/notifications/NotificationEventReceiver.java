/*
 * Maps two broadcast actions to intents for FrenchiFirebaseMessagingService and starts them
 * through startWakefulService, which holds a wake lock while the service is started.
 */
package com.valrodex.payment.notifications;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

public class NotificationEventReceiver extends WakefulBroadcastReceiver {

    /**
     * Used only for the entry log; the branch logs use the class's simple name.
     */
    public String logTag = "chat.rocket";

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Log.i(logTag, "NotificationEventReceiver onReceive: ");
        final String action = intent.getAction();
        Intent service = null;
        if ("ACTION_START_NOTIFICATION_SERVICE".equals(action)) {
            Log.i(NotificationEventReceiver.class.getSimpleName(), "onReceive from alarm, starting notification service");
            service = FrenchiFirebaseMessagingService.createStartIntent(context);
        } else if ("ACTION_DELETE_NOTIFICATION".equals(action)) {
            Log.i(NotificationEventReceiver.class.getSimpleName(), "onReceive delete notification action, starting notification service to handle delete");
            service = FrenchiFirebaseMessagingService.createDeleteIntent(context);
        }
        // Any other action leaves service null, so the broadcast is ignored and no wake lock is
        // taken.
        if (service != null) {
            startWakefulService(context, service);
        }
    }

}
