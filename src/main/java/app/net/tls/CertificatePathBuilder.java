/*
 * Builds a verified certificate path starting at the peer's certificate. Each step asks the issuer
 * lookup for a trusted issuer of the last certificate added; failing that, it searches the
 * remaining presented certificates for one whose key verifies it. The path succeeds at a
 * self-signed trusted certificate. It also succeeds when the presented certificates run out after
 * some trusted issuer was found; otherwise SSLPeerUnverifiedException is thrown.
 */
package app.net.tls;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * A certificate chain cleaner that uses {@link IssuerLookup} to build a path.
 */
public final class CertificatePathBuilder extends CertificateChainCleaner {

    private final IssuerLookup issuerLookup;

    public CertificatePathBuilder(IssuerLookup issuerLookup) {
        this.issuerLookup = issuerLookup;
    }

    /**
     * Compares the names first as a cheap filter, then checks the signature; any verification
     * failure counts as not signed.
     */
    private boolean isSignedBy(X509Certificate certificate, X509Certificate potentialIssuer) {
        if (!certificate.getIssuerDN().equals(potentialIssuer.getSubjectDN())) {
            return false;
        }
        try {
            certificate.verify(potentialIssuer.getPublicKey());
            return true;
        } catch (GeneralSecurityException verifyFailed) {
            return false;
        }
    }

    @Override
    public List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
        // Copying the chain means used certificates are removed from the copy, never from the
        // caller's list. An empty chain makes removeFirst throw NoSuchElementException.
        Deque<Certificate> queue = new ArrayDeque<Certificate>(chain);
        List<Certificate> result = new ArrayList<Certificate>();
        result.add(queue.removeFirst());
        boolean foundTrustedCertificate = false;

        // Labelled so a match in the inner search jumps to the next step; after nine steps the
        // chain is rejected as too long.
        done:
        for (int i = 0; i < 9; i++) {
            X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);

            X509Certificate trustedCert = issuerLookup.findIssuer(toVerify);
            if (trustedCert != null) {
                // Keeps a trusted peer certificate from being appended twice; for example, a
                // trusted self-signed leaf yields a one-entry list.
                if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                    result.add(trustedCert);
                }
                if (isSignedBy(trustedCert, trustedCert)) {
                    return result;
                }
                // Remembering a trusted issuer turns a later dead end in the presented
                // certificates into success rather than failure.
                foundTrustedCertificate = true;
                continue;
            }

            for (Iterator<Certificate> q = queue.iterator(); q.hasNext(); ) {
                X509Certificate signingCert = (X509Certificate) q.next();
                if (isSignedBy(toVerify, signingCert)) {
                    q.remove();
                    result.add(signingCert);
                    continue done;
                }
            }

            if (foundTrustedCertificate) {
                return result;
            }

            throw new SSLPeerUnverifiedException("Failed to find a trusted cert that " + "signed " + toVerify);
        }

        throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);

    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return other instanceof CertificatePathBuilder &&
                ((CertificatePathBuilder) other).issuerLookup.equals(issuerLookup);
    }

    @Override
    public int hashCode() {
        return issuerLookup.hashCode();
    }
}
