/*
 * Read-through cache keyed on a Context. get first tries this layer's readValue; on a miss it
 * takes the value from the fallback cache, or from the factory when there is no fallback, and
 * writes it back here. Subclasses supply the storage through readValue and writeValue.
 */
package unnamed;

import android.content.Context;

abstract public class ContextCache<T> implements ValueCache<T> {

    public final ValueCache<T> fallback;

    public ContextCache(ValueCache<T> fallback) {
        this.fallback = fallback;
    }

    @Override
    public final synchronized T get(Context context, ContextFactory<T> factory) {
        T value = readValue(context);
        if (value == null) {
            if (fallback != null) {
                value = fallback.get(context, factory);
            } else {
                value = factory.create(context);
            }
            store(context, value);
        }
        return value;
    }

    /**
     * Rejects null, so writeValue never receives null. If a factory or fallback yields null, get
     * throws NullPointerException instead of storing it.
     */
    public final void store(Context context, T value) {
        if(value == null){
            throw new NullPointerException();
        }
        writeValue(context, value);
    }

    abstract public T readValue(Context context);

    public abstract void writeValue(Context context, T t);

}
