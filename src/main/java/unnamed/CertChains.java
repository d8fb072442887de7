package unnamed;

import java.security.GeneralSecurityException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.LinkedList;

/**
 * Utilities for handling certificate chains.
 */
public final class CertChains {

    /**
     * Returns true if "anchor" was issued and signed by "cert".
     */
    public static boolean isIssuedBy(X509Certificate cert, X509Certificate anchor) {
        // The name check comes first so signature verification only runs on a matching subject and
        // issuer pair.
        if (!cert.getSubjectX500Principal().equals(anchor.getIssuerX500Principal())) {
            return false;
        }
        try {
            anchor.verify(cert.getPublicKey());
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    /**
     * Keeps the leading part of the chain in which each certificate is issued by the next one,
     * and appends a matching trust anchor if one is known.
     */
    public static X509Certificate[] cleanupChain(X509Certificate[] chain, TrustAnchorStore anchors)
            throws CertificateException {
        LinkedList<X509Certificate> sortedChain = new LinkedList<>();
        // An empty chain throws ArrayIndexOutOfBoundsException here.
        boolean hasTrustAnchor = anchors.isTrustAnchor(chain[0]);
        sortedChain.add(chain[0]);
        int i = 1;
        while (true) {
            if (i < chain.length) {
                // A trust anchor at chain[i] counts even when the link check below ends the loop
                // and drops it.
                if (anchors.isTrustAnchor(chain[i])) {
                    hasTrustAnchor = true;
                }
                // The first broken issuer link ends the chain; every later certificate is dropped.
                if (!isIssuedBy(chain[i], chain[i - 1])) {
                    break;
                }
                sortedChain.add(chain[i]);
                i++;
            } else {
                break;
            }
        }
        // i - 1 is the last kept certificate: in a chain of 3 where the second link fails, i is 2
        // and the lookup uses chain[1].
        X509Certificate possibleTrustAnchor = anchors.findTrustAnchor(chain[i - 1]);
        if (possibleTrustAnchor != null) {
            hasTrustAnchor = true;
            sortedChain.add(possibleTrustAnchor);
        }
        if (hasTrustAnchor) {
            return sortedChain.toArray(new X509Certificate[sortedChain.size()]);
        }
        throw new CertificateException("Didn't find a trust anchor in chain cleanup!");
    }
}
