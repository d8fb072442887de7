package unnamed;

import android.os.Binder;
import android.os.IBinder;

/**
 * Wraps an object (the activity of a screen view) so that it can be handed across a binder call.
 */
public final class ObjectWrapper extends Binder implements WrappedObject {

    public final Object wrapped;

    public ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static WrappedObject wrap(Object object) {
        return new ObjectWrapper(object);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
