package unnamed;

import android.content.Context;

/** Creates a value from a given context. */
public interface ContextFactory<T> {
    /**
     * As the single abstract method, a lambda or method reference fits here.
     */
    T create(Context context);
}
