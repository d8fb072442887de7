/*
 * A shared Supplier whose get returns Collections.emptySet() on every call; INSTANCE and
 * getInstance() hand out the same object.
 */
package unnamed;

import java.util.Collections;

public final class EmptySetSupplier implements java.util.function.Supplier<Object> {

    public static final EmptySetSupplier INSTANCE = new EmptySetSupplier();

    public static java.util.function.Supplier<Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return Collections.emptySet();
    }

}
