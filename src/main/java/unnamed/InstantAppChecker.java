/*
 * Answers whether the app runs as an instant app, caching the answer in static fields keyed by the
 * application context. The method is synchronized, so the two cache fields are always read and
 * written together.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class InstantAppChecker {
    public static Context appContext;
    public static Boolean cachedInstantAppResult;

    @KeepForSdk
    public synchronized static boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Recomputes when nothing is cached or when the application context differs from the
        // cached one.
        if (appContext == null || cachedInstantAppResult == null || (appContext != applicationContext)) {
            cachedInstantAppResult = null;
            // On Android O and later the package manager gives the answer; on earlier versions,
            // whether the instant-apps runtime class loads is the test.
            if (VersionCheck.isAtLeastO()) {
                cachedInstantAppResult = applicationContext.getPackageManager().isInstantApp();
            } else {
                try {
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    cachedInstantAppResult = Boolean.TRUE;
                } catch (ClassNotFoundException e) {
                    cachedInstantAppResult = false;
                }
            }
            // Stored after the result is set, so the cached context and result always match.
            appContext = applicationContext;
        }
        return cachedInstantAppResult.booleanValue();
    }
}
