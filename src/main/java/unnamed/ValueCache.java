package unnamed;

import android.content.Context;

/**
 * A cached value, made by the factory when it is not there yet.
 */
public interface ValueCache<T> {

    T get(Context context, ContextFactory<T> factory);
}
