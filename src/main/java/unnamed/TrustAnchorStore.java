package unnamed;

import java.security.cert.X509Certificate;

/**
 * The certificates trusted as the roots of chains.
 */
public interface TrustAnchorStore {

    boolean isTrustAnchor(X509Certificate certificate);

    /** The trusted certificate that issued the given one, or null. */
    X509Certificate findTrustAnchor(X509Certificate certificate);
}
