package unnamed;

import android.content.Context;

/**
 * The application context, as the platform publishes it through ActivityThread.currentApplication().
 */
public final class AppContext {

    public static Context get() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The application is not started", e);
        }
    }
}
