/*
 * Host stand-in (Robolectric shadow): the certificate authority's native library (EUSignJava),
 * a device library that is not rebuilt here. The library counts as loaded, and the natives the
 * app reaches behave plainly: a client session is opened over the server certificate it is given
 * (its client data is that certificate), session encryption passes the bytes through, and
 * verifying internally signed data (Base64 PKCS#7 SignedData) returns the content it carries,
 * without checking any signature (BouncyCastle's bcprov, which Robolectric brings, reads the
 * ASN.1). Natives with no method here return 0 (accepted) and leave their output arrays as they
 * are, Robolectric's default for an instrumented native.
 */
package hosts;

import com.tordera.certificateAuthority.endUser.libraries.signJava.EndUserLibrary;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.pkcs.ContentInfo;
import org.bouncycastle.asn1.pkcs.SignedData;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.util.Base64;
import java.util.concurrent.atomic.AtomicLong;

@Implements(EndUserLibrary.class)
public class ShadowEndUserLibrary {

    /** The error this stand-in gives for signed data it cannot read. */
    private static final int ERROR_BAD_DATA = 1;

    private static final AtomicLong lastSession = new AtomicLong();

    /** Instead of extracting and loading the native library: it counts as loaded. */
    @Implementation
    protected static void __staticInitializer__() {
        ReflectionHelpers.setStaticField(EndUserLibrary.class, "isLibraryLoaded", true);
    }

    @Implementation
    protected void GetErrorLangDescription(int error, int lang, String[] description) {
        description[0] = error == ERROR_BAD_DATA ? "The signed data cannot be read" : "Certificate library error " + error;
    }

    @Implementation
    protected int ClientDynamicKeySessionCreate(int expireTime, String serverCertIssuer, String serverCertSerial,
                                                byte[] serverCert, long[] session, byte[][] clientData) {
        session[0] = lastSession.incrementAndGet();
        clientData[0] = serverCert.clone();
        return 0;
    }

    @Implementation
    protected int SessionEncrypt(long session, byte[] data, byte[][] encrypted) {
        encrypted[0] = data.clone();
        return 0;
    }

    @Implementation
    protected int VerifyInternal(String signedData, byte[][] data, boolean cades, String[] signer) {
        try {
            ContentInfo info = ContentInfo.getInstance(Base64.getMimeDecoder().decode(signedData));
            SignedData signed = SignedData.getInstance(info.getContent());
            data[0] = ASN1OctetString.getInstance(signed.getContentInfo().getContent()).getOctets();
            return 0;
        } catch (RuntimeException e) {
            return ERROR_BAD_DATA;
        }
    }
}
