/*
 * Declares a lookup that reports whether a type has an adapter and returns it.
 */
package unnamed;

public interface AdapterRegistry {
    boolean hasAdapter(Class<?> type);

    MessageSource getAdapter(Class<?> type);
}
