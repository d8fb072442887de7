/*
 * Runs the wrapped Supplier at most once, on the first get, and returns the cached value after
 * that. Double-checked locking on the volatile initialized flag stops concurrent first calls from
 * running the delegate twice.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

public final class NonSerializableMemoizingSupplier<T> implements Supplier<T> {
    public volatile Supplier<T> delegate;
    public volatile boolean initialized;
    public T value;

    public NonSerializableMemoizingSupplier(Supplier<T> supplier) {
        Preconditions.checkNotNull(supplier);
        this.delegate = supplier;
    }

    @Override
    public final T get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    T t = this.delegate.get();
                    // value is written before the volatile flag, so any thread that sees
                    // initialized as true also sees value.
                    this.value = t;
                    this.initialized = true;
                    // Clearing the delegate lets it be released, and toString takes the null as a
                    // sign that a value exists.
                    this.delegate = null;
                    return t;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object description = this.delegate;
        if (description == null) {
            String valueText = String.valueOf(this.value);
            description = new StringBuilder(valueText.length() + 25).append("<supplier that returned ").append(valueText).append(">").toString();
        }
        String text = String.valueOf(description);
        return new StringBuilder(text.length() + 19).append("Suppliers.memoize(").append(text).append(")").toString();
    }
}
