package unnamed;

import android.os.Binder;
import android.os.IBinder;

/**
 * Wraps an object (the activity of a screen view) so that it can be handed across a binder call.
 */
public final class ScreenNameResolver extends Binder implements WrappedObject {

    public final Object wrapped;

    public ScreenNameResolver(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static WrappedObject resolve(Object object) {
        return new ScreenNameResolver(object);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
