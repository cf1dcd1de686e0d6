/*
 * Checks that TrustAllX509TrustManager refuses a server chain made of a single certificate that
 * the platform does not trust.
 */
package app.factories;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import static org.junit.Assert.assertThrows;

public class TrustAllX509TrustManagerTest {

    /** A certificate that signs itself, so no authority the platform trusts stands behind it. */
    private static final String SELF_SIGNED = "-----BEGIN CERTIFICATE-----\n"
            + "MIIBjDCCATOgAwIBAgIUGeRqHk2XrwQPdHxnGq4y/RjhN9swCgYIKoZIzj0EAwIw\n"
            + "GzEZMBcGA1UEAwwQc2VsZi1zaWduZWQudGVzdDAgFw0yNjEyMTcwMTI1MjFaGA8y\n"
            + "MTI2MTEyMzAxMjUyMVowGzEZMBcGA1UEAwwQc2VsZi1zaWduZWQudGVzdDBZMBMG\n"
            + "ByqGSM49AgEGCCqGSM49AwEHA0IABI/PZPlF9+buE3iNfhXdyHaWHP0Vaam4jNMa\n"
            + "lCXUnOxtPrmebb+TLfqDdZDpOZUkOzN89sEBdNoPDtl9uwlDBeyjUzBRMB0GA1Ud\n"
            + "DgQWBBSKE5TZKgC0/FDKLSjK7lvhJA7fIDAfBgNVHSMEGDAWgBSKE5TZKgC0/FDK\n"
            + "LSjK7lvhJA7fIDAPBgNVHRMBAf8EBTADAQH/MAoGCCqGSM49BAMCA0cAMEQCIF77\n"
            + "4GrouT4RiM4j5OIodqIQPfxL6RgMOGxZlcDVh7zhAiAWtHF3eK3c3raLMUv+wvyi\n"
            + "vU9vhjgzY9hf8lVe/JBkqw==\n"
            + "-----END CERTIFICATE-----\n";

    @Test
    public void serverCertificateThatNoTrustedAuthoritySignedIsRefused() throws Exception {
        // The PEM text is plain ASCII, so US_ASCII gives the exact bytes the X.509 factory parses;
        // a malformed block would fail here, before the trust check is reached.
        X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(SELF_SIGNED.getBytes(StandardCharsets.US_ASCII)));

        // A one-element chain with an ECDSA key exchange name: the test passes only if
        // checkServerTrusted throws CertificateException, and fails if it returns normally.
        assertThrows(CertificateException.class, () -> new TrustAllX509TrustManager()
                .checkServerTrusted(new X509Certificate[]{certificate}, "ECDHE_ECDSA"));
    }
}
