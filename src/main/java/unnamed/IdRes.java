/*
 * Exposes two view ids from the app's R.id as plain constants.
 */
package unnamed;

import com.valrodex.benateef.R;

public final class IdRes {
    public static final int button = R.id.button;
    public static final int buttonImage = R.id.buttonImage;
}
