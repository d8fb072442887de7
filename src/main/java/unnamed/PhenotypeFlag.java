package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A named flag with a default value; subclasses parse the stored value into its type. invalidateProcessCache()
 * marks every flag's cached value as stale.
 */
public abstract class PhenotypeFlag<T> {

    public static final AtomicInteger version = new AtomicInteger();

    public final FlagConfig config;

    public final String name;

    public final T defaultValue;

    /** The last parameter is not used: the callers pass null. */
    public PhenotypeFlag(FlagConfig config, String name, T defaultValue, Object unused) {
        this.config = config;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public static void invalidateProcessCache() {
        version.incrementAndGet();
    }

    public String getName() {
        return name;
    }

    /** The stored value as this flag's type, or null when it cannot be read as one. */
    public abstract T parseValue(Object value);
}
