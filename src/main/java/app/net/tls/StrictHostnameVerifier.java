package app.net.tls;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import okhttp3.internal.Util;

/**
 * Verifies a hostname against the subject alternative names of the peer certificate.
 */
public final class StrictHostnameVerifier implements HostnameVerifier {

    /**
     * Holds no state, so this one shared instance serves all callers.
     */
    public static final StrictHostnameVerifier INSTANCE = new StrictHostnameVerifier();

    private StrictHostnameVerifier() {
    }

    /**
     * Returns the IP address and DNS subject alternative names of an X509Certificate.
     *
     * @param cert X509Certificate
     * @return IP address names followed by DNS names; empty if there are none.
     */
    public static List<String> getSubjectAltNames(X509Certificate cert) {
        // Types follow X.509 GeneralName numbering: 7 is iPAddress and 2 is dNSName.
        List<String> subjectAltNames = getSubjectAltNamesOfType(cert, 7);
        List<String> subjectAltDnsNames = getSubjectAltNamesOfType(cert, 2);
        List<String> names = new ArrayList<String>(subjectAltNames.size() + subjectAltDnsNames.size());
        names.addAll(subjectAltNames);
        names.addAll(subjectAltDnsNames);
        return names;
    }

    private static List<String> getSubjectAltNamesOfType(X509Certificate cert, int type) {
        List<String> subjectAltNames = new ArrayList<String>();
        try {
            // No extension (null) or a parse failure gives an empty list, so matching fails
            // instead of throwing.
            Collection<List<?>> c = cert.getSubjectAlternativeNames();
            if (c == null) {
                return Collections.emptyList();
            }
            for (List<?> list : c) {
                // Entries are [type, value]; null or shorter entries are skipped.
                if (list == null || list.size() < 2) {
                    continue;
                }
                Integer altNameType = (Integer) list.get(0);
                if (altNameType != null && altNameType == type) {
                    String altName = (String) list.get(1);
                    if (altName != null) {
                        subjectAltNames.add(altName);
                    }
                }
            }
            return subjectAltNames;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    private boolean matchesDnsNames(String host, X509Certificate cn) {
        // Locale.US keeps lowercasing independent of the device locale. matchesHostname lowercases
        // only the pattern.
        host = host.toLowerCase(Locale.US);
        List<String> subjectAltNames = getSubjectAltNamesOfType(cn, 2);
        for (String altName : subjectAltNames) {
            if (matchesHostname(host, altName)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchesIpAddress(String host, X509Certificate cn) {
        List<String> subjectAltNames = getSubjectAltNamesOfType(cn, 7);
        for (int i = 0, size = subjectAltNames.size(); i < size; ++i) {
            // Comparison is textual, ignoring case, so both sides must spell the address the same
            // way.
            if (host.equalsIgnoreCase(subjectAltNames.get(i))) {
                return true;
            }
        }
        return false;
    }

    public boolean verifyHost(String host, X509Certificate cn) {
        return Util.verifyAsIpAddress(host) ? matchesIpAddress(host, cn) : matchesDnsNames(host, cn);
    }

    /**
     * Precondition: hostname is already lowercase, because only the pattern is lowercased here.
     * For example, "*.example.com" matches "a.example.com" but not "example.com" or
     * "b.a.example.com".
     */
    public boolean matchesHostname(String hostname, String pattern) {
        // Basic sanity checks
        if (hostname == null || hostname.length() == 0 || hostname.startsWith(".") || hostname.endsWith("..")) {
            // Invalid domain name
            return false;
        }
        if (pattern == null || pattern.length() == 0 || pattern.startsWith(".") || pattern.endsWith("..")) {
            // Invalid pattern/domain name
            return false;
        }

        // Normalize hostname and pattern by turning them into absolute domain names if they are not
        // yet absolute.
        if (!hostname.endsWith(".")) {
            // Appending the dot makes "example.com" and "example.com." compare equal.
            hostname += '.';
        }
        if (!pattern.endsWith(".")) {
            pattern += '.';
        }
        // hostname and pattern are now absolute (end with a dot)

        pattern = pattern.toLowerCase(Locale.US);

        // start with plain evaluation of the pattern. this usually suffices.
        if (!pattern.contains("*")) {
            return hostname.equals(pattern);
        }

        // Wildcards are only accepted as "*." at the start of the leftmost label.
        if (!pattern.startsWith("*.") || pattern.indexOf('*', 1) != -1) {
            return false;
        }

        // A hostname shorter than the pattern cannot match.
        if (hostname.length() < pattern.length()) {
            return false;
        }

        // "*." alone matches nothing.
        if ("*.".equals(pattern)) {
            return false;
        }

        // Chop off everything left of the asterisk
        // "*.example.xyz." -> ".example.xyz."
        pattern = pattern.substring(1);

        if (!hostname.endsWith(pattern)) {
            return false;
        }

        // Wildcards must not match multiple labels.
        int lastDotIndex = hostname.length() - pattern.length();
        // Example: "a.example.com." less ".example.com." gives index 1 with no dot before it, so
        // it matches. "b.a.example.com." gives 3 and finds a dot at 1, so it is rejected.
        if (lastDotIndex > 0 && hostname.lastIndexOf('.', lastDotIndex - 1) != -1) {
            return false;
        }

        return true;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        try {
            Certificate[] certs = session.getPeerCertificates();
            // Element 0 is the peer's own certificate. An unverified peer throws
            // SSLPeerUnverifiedException, an SSLException, so the result is false.
            X509Certificate x509 = (X509Certificate) certs[0];
            return verifyHost(hostname, x509);
        } catch (SSLException e) {
            return false;
        }
    }
}
