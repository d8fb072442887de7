/*
 * A code counts as known exactly when the default ValueMap's lookup returns non-null for it.
 */
package unnamed;

public final class NonNullPredicate implements CodeVerifier {
    public static final CodeVerifier INSTANCE = new NonNullPredicate();

    @Override
    public final boolean isKnownCode(int i) {
        return ValueMap.DEFAULT.lookup(i) != null;
    }
}
