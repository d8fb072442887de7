package unnamed;

/**
 * Accepts an int only when ValueMap.DEFAULT maps it to a non-null value.
 */
public final class NonNullPredicate implements IntCheck {
    public static final IntCheck INSTANCE = new NonNullPredicate();

    @Override
    public final boolean test(int i) {
        return ValueMap.DEFAULT.lookup(i) != null;
    }
}
