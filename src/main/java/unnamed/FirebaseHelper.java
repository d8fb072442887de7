/*
 * Static wrappers around Firebase. getInstanceIdOrThrow turns a null instance or an
 * IllegalStateException into the checked InstanceIdException, and getToken and isAvailable build
 * on that method. setAnalyticsEnabled tolerates the analytics library being absent. setPushEnabled
 * switches the messaging service component on or off through the package manager.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;

public class FirebaseHelper {

    @NonNull
    public static FirebaseInstanceId getInstanceIdOrThrow() throws InstanceIdException {
        try {
            FirebaseInstanceId instance = FirebaseInstanceId.getInstance();
            if (instance == null) {
                throw new InstanceIdException("null instance");
            }
            return instance;
        } catch (IllegalStateException e) {

            throw new InstanceIdException(e);
        }
    }

    @Nullable
    public static String getToken() throws InstanceIdException {
        FirebaseInstanceId instance = getInstanceIdOrThrow();
        // Returns whatever getToken() yields, which may be null.
        return instance.getToken();
    }

    public static void setAnalyticsEnabled(@NonNull Context context, boolean enabled) {
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.setAnalyticsCollectionEnabled(enabled);
        } catch (LinkageError e) {
            AppLog.warn("AppCenterPush", "Firebase analytics not available so cannot change state.");
        }
    }

    public static boolean isAvailable() {
        try {
            // Reports true only when an instance is obtained without an exception.
            getInstanceIdOrThrow();
            return true;
        } catch (InstanceIdException e) {
            return false;
        }
    }

    public static void setPushEnabled(@NonNull Context context, boolean enabled) {
        ComponentName componentName = new ComponentName(context, FirebaseMessagingService.class.getName());
        // Enabling restores the manifest's default state rather than forcing the component on;
        // DONT_KILL_APP keeps the running process alive across the change.
        context.getPackageManager().setComponentEnabledSetting(componentName, enabled ? PackageManager.COMPONENT_ENABLED_STATE_DEFAULT : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * Checked exception that carries either a cause or a message.
     */
    public static class InstanceIdException extends Exception {

        public InstanceIdException(Throwable throwable) {
            super(throwable);
        }

        public InstanceIdException(String message) {
            super(message);
        }
    }
}
