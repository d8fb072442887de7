/*
 * Posts a notification through NotificationManagerCompat. On Android O and later, it first creates
 * the channel the notification names, using the channel id as its name and default importance.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationManagerCompat;

/**
 * Posts a notification, first creating its channel where the platform needs one.
 */
public class NotificationPoster {
    private final Context context;

    private NotificationPoster(Context context) {
        this.context = context;
    }

    public static NotificationPoster from(Context context) {
        return new NotificationPoster(context);
    }

    public void post(int id, Notification notification) {
        // This runs on every post; creating a channel that already exists does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notification.getChannelId() != null) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(notification.getChannelId(), notification.getChannelId(), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Posting again with the same id replaces the earlier notification.
        NotificationManagerCompat.from(context).notify(id, notification);
    }
}
