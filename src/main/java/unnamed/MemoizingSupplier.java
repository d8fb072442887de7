/*
 * Wraps a supplier so that its get runs at most once per instance and the result is reused, using
 * double-checked locking.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

import java.io.Serializable;

public final class MemoizingSupplier<T> implements Supplier<T>, Serializable {
    public final Supplier<T> delegate;
    /**
     * Both fields are transient, so a deserialized copy starts uninitialized and calls the
     * delegate again.
     */
    public transient volatile boolean initialized;
    // "value" does not need to be volatile; visibility piggy-backs on volatile read of "initialized".
    public transient T value;

    /**
     * A null supplier is rejected here at construction, not later at the first get.
     */
    public MemoizingSupplier(Supplier<T> supplier) {
        Preconditions.checkNotNull(supplier);
        delegate = supplier;
    }

    @Override
    public final T get() {
        // The unlocked check keeps calls after initialization lock-free. The second check inside
        // the lock stops two racing threads from both calling the delegate.
        if (!initialized) {
            synchronized(this){
                if (!initialized) {
                    T t = delegate.get();
                    value = t;
                    initialized = true;
                    return t;
                }
            }
        }
        return value;
    }

    /**
     * After initialization this shows the returned value; before it, the delegate's own string.
     * Either is wrapped in "Suppliers.memoize(...)".
     */
    @Override
    public final String toString() {
        String s;
        if (initialized) {
            String valueText = String.valueOf(value);
            s = "<supplier that returned " + valueText + ">";
        } else {
            s = String.valueOf(delegate);
        }
        return "Suppliers.memoize(" +  s + ")";
    }
}
