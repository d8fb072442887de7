/*
 * Each check throws IllegalArgumentException naming the intent when the checked part is null, and
 * otherwise returns without effect.
 */
package unnamed;

import android.content.Intent;

/**
 * Checks that an intent carries the part that its receiver routes on.
 */
public final class IntentUtils {

    public static void checkAction(Intent intent) {
        if (intent.getAction() == null) {
            throw new IllegalArgumentException("Intent has no action: " + intent);
        }
    }

    public static void checkData(Intent intent) {
        if (intent.getData() == null) {
            throw new IllegalArgumentException("Intent has no data: " + intent);
        }
    }

    /**
     * Only a null from getExtras() fails; an empty extras Bundle passes.
     */
    public static void checkExtras(Intent intent) {
        if (intent.getExtras() == null) {
            throw new IllegalArgumentException("Intent has no extras: " + intent);
        }
    }
}
