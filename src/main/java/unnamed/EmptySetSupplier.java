package unnamed;

import java.util.Collections;

/**
 * Every get() returns the same immutable empty set.
 */
public final class EmptySetSupplier implements Supplier2 {

    public static final EmptySetSupplier INSTANCE = new EmptySetSupplier();

    public static Supplier2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return Collections.emptySet();
    }

}
