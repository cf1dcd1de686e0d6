package app.net.tls;

import ce.Platform;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

/**
 * Builds a trusted certificate chain from the certificates presented by a peer.
 */
public abstract class CertificateChainCleaner {

    /**
     * The returned cleaner depends on Platform. Of the shown ones, CertificatePathBuilder ignores
     * hostname.
     */
    public static CertificateChainCleaner fromTrustManager(X509TrustManager trustManager) {
        return Platform.k().d(trustManager);
    }

    /**
     * Returns the cleaned chain, starting with the peer's certificate.
     *
     * @throws SSLPeerUnverifiedException if no trusted chain can be built.
     */
    public abstract List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException;
}
