package app.net.tls;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

/**
 * Builds a trusted certificate chain from the certificates presented by a peer.
 */
public abstract class CertificateChainCleaner {

    /**
     * Builds the chain from the trust manager's accepted issuers, as OkHttp's default Platform
     * does. CertificatePathBuilder ignores hostname.
     */
    public static CertificateChainCleaner fromTrustManager(X509TrustManager trustManager) {
        return new CertificatePathBuilder(new TrustedCertificateIndex(trustManager.getAcceptedIssuers()));
    }

    /**
     * Returns the cleaned chain, starting with the peer's certificate.
     *
     * @throws SSLPeerUnverifiedException if no trusted chain can be built.
     */
    public abstract List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException;
}
