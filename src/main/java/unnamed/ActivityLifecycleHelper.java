/*
 * Lets callers receive activity lifecycle events by extending the abstract ActivityCallbacks class
 * instead of implementing the platform's Application.ActivityLifecycleCallbacks directly. The
 * helper resolves the Application from the given context and, on API 14 or later, creates a
 * LifecycleRegistry. For each ActivityCallbacks, the registry wraps it in an anonymous platform
 * listener, registers that listener with the Application and remembers it in a set.
 * unregisterCallbacks later removes every remembered listener from the Application. Below API 14
 * the registry stays null, so registration returns false and unregistering does nothing.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ActivityLifecycleHelper {
    public final Application application;
    public LifecycleRegistry lifecycleRegistry;

    public ActivityLifecycleHelper(Context context) {
        // The cast requires the application context to be an Application. Only the application is
        // kept, not the passed context.
        application = (Application) context.getApplicationContext();
        // Activity lifecycle callbacks on Application exist from API 14. Below that,
        // lifecycleRegistry stays null and both public methods fall through their null checks.
        if (Build.VERSION.SDK_INT >= 14) {
            lifecycleRegistry = new LifecycleRegistry(application);
        }
    }

    /**
     * Removes every listener added through registerCallbacks from the Application. It is a no-op
     * when no registry was created.
     */
    public void unregisterCallbacks() {
        if (lifecycleRegistry != null) {
            LifecycleRegistry.callUnregisterAll(lifecycleRegistry);
        }

    }

    /**
     * Returns false when there is no registry or the registry has no application. Returns true
     * once the callbacks are wired to the Application.
     */
    public boolean registerCallbacks(ActivityLifecycleHelper.ActivityCallbacks callbacks) {
        return this.lifecycleRegistry != null && LifecycleRegistry.callRegister(this.lifecycleRegistry, callbacks);
    }


    /**
     * Subclasses must implement created, started and resumed. The other four events default to
     * doing nothing.
     */
    public abstract static class ActivityCallbacks {
        public abstract void onActivityCreated(Activity activity, Bundle bundle);

        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        public void onActivityDestroyed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public abstract void onActivityResumed(Activity activity);

        public abstract void onActivityStarted(Activity activity);

        public void onActivityStopped(Activity activity) {
        }
    }


    /**
     * Keeps the Application together with the platform listeners it created for it, so that they
     * can be unregistered as a group.
     */
    public static class LifecycleRegistry {
        public final Application application;
        /**
         * Each register call adds a fresh anonymous listener. Registering the same
         * ActivityCallbacks twice therefore gives two entries, and each event is delivered to it
         * twice.
         */
        public final Set<Application.ActivityLifecycleCallbacks> callbacks = new HashSet<>();

        public LifecycleRegistry(Application application) {
            this.application = application;
        }

        /**
         * Static entry points used by the outer helper; they only forward to the instance methods.
         */
        public static void callUnregisterAll(ActivityLifecycleHelper.LifecycleRegistry registry) {
            registry.unregisterAll();
        }

        public static boolean callRegister(ActivityLifecycleHelper.LifecycleRegistry registry, ActivityCallbacks activityCallbacks) {
            return registry.register(activityCallbacks);
        }

        @TargetApi(14)
        public final void unregisterAll() {
            // Only unregisters each listener from the Application; the entries themselves stay in
            // the set.
            Iterator<Application.ActivityLifecycleCallbacks> iterator = this.callbacks.iterator();

            while (iterator.hasNext()) {
                Application.ActivityLifecycleCallbacks callback = iterator.next();
                this.application.unregisterActivityLifecycleCallbacks(callback);
            }

        }

        @TargetApi(14)
        public final boolean register(final ActivityCallbacks activityCallbacks) {
            // With a null application nothing is registered or remembered, and false is returned.
            if (this.application != null) {
                // Adapter that forwards each of the seven platform callbacks unchanged, with the
                // same arguments, to the matching ActivityCallbacks method.
                Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle bundle) {
                        activityCallbacks.onActivityCreated(activity, bundle);
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                        activityCallbacks.onActivityStarted(activity);
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        activityCallbacks.onActivityResumed(activity);
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                        activityCallbacks.onActivityStopped(activity);
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                        activityCallbacks.onActivitySaveInstanceState(activity, bundle);
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        activityCallbacks.onActivityDestroyed(activity);
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                        activityCallbacks.onActivityPaused(activity);
                    }
                };
                // The listener is registered first and then added to the set, which is where
                // unregisterAll finds it.
                this.application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                this.callbacks.add(lifecycleCallbacks);
                return true;
            } else {
                return false;
            }
        }
    }
}
