package unnamed;

import android.os.Binder;

public final class IdentityCalls {

    /** Runs the given supplier and if it throws a SecurityException the identity is cleared and the supplier is called again.  */
    public static <V> V callWithClearedIdentity(java.util.function.Supplier<V> supplier) {
        try {
            return supplier.get();
        } catch (SecurityException e) {
            // The identity is restored in finally even if the retry throws; a second
            // SecurityException propagates to the caller.
            long identity = Binder.clearCallingIdentity();
            try {
                return supplier.get();
            } finally {
                Binder.restoreCallingIdentity(identity);
            }
        }
    }
}
