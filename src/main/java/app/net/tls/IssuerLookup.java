package app.net.tls;

import java.security.cert.X509Certificate;

/**
 * Finds the trusted certificate that issued a given certificate.
 */
public interface IssuerLookup {

    /**
     * Returns the trusted issuer of the certificate, or null if none is known.
     */
    X509Certificate findIssuer(X509Certificate cert);
}
