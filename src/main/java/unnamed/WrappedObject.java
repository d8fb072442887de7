package unnamed;

import android.os.IInterface;

/**
 * An object handed across a binder call as an opaque binder.
 */
public interface WrappedObject extends IInterface {
}
