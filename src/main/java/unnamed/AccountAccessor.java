package unnamed;

import android.os.IInterface;

/**
 * Hands a service the account of a request, across a binder.
 */
public interface AccountAccessor extends IInterface {
}
