/*
 * Answers whether an integer matches an entry of CodeTable.Code, through one shared static
 * instance.
 */
package unnamed;

public final class KnownCodeFilter implements CodeVerifier {

    public static final CodeVerifier INSTANCE = new KnownCodeFilter();

    @Override
    public final boolean isKnownCode(int code) {
        // A code counts as known only when the lookup returns a non-null entry.
        return CodeTable.Code.forNumber(code) != null;
    }
}
