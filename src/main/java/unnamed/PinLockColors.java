/*
 * Exposes the pressed-number text colour resource for the PIN lock views.
 */
package unnamed;

import com.valrodex.benateef.R;

public final class PinLockColors {
    public static final int text_numberpressed = R.color.text_numberpressed;
}
