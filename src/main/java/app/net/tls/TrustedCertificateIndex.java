/*
 * Groups trusted certificates by subject name so an issuer can be found with one map lookup plus
 * signature checks. The map is filled once in the constructor and only read afterwards; equality
 * and hash come from the map.
 */
package app.net.tls;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 * Indexes certificates by subject name, for efficient chain building.
 */
public final class TrustedCertificateIndex implements IssuerLookup {

    private final Map<X500Principal, Set<X509Certificate>> certificatesBySubject = new LinkedHashMap<>();

    /**
     * Insertion-ordered sets keep certificates that share a subject, and collapse exact
     * duplicates.
     */
    public TrustedCertificateIndex(X509Certificate... certificates) {
        for (X509Certificate certificate : certificates) {
            X500Principal subject = certificate.getSubjectX500Principal();
            Set<X509Certificate> subjectCertificates = certificatesBySubject.get(subject);
            if (subjectCertificates == null) {
                subjectCertificates = new LinkedHashSet<>(1);
                certificatesBySubject.put(subject, subjectCertificates);
            }
            subjectCertificates.add(certificate);
        }
    }

    @Override
    public X509Certificate findIssuer(X509Certificate c) {
        X500Principal issuer = c.getIssuerX500Principal();
        Set<X509Certificate> subjectCertificates = certificatesBySubject.get(issuer);
        if (subjectCertificates == null) {
            return null;
        }
        // Tries each certificate with the matching subject in insertion order and returns the
        // first whose public key verifies c. Any exception skips that candidate, and null means
        // none verified or the issuer name is unknown.
        for (X509Certificate alleged : subjectCertificates) {
            PublicKey issuerPublicKey = alleged.getPublicKey();
            try {
                c.verify(issuerPublicKey);
                return alleged;
            } catch (Exception e) {
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return obj instanceof TrustedCertificateIndex &&
                ((TrustedCertificateIndex) obj).certificatesBySubject.equals(certificatesBySubject);
    }

    @Override
    public int hashCode() {
        return certificatesBySubject.hashCode();
    }
}
