/*
 * Collects SHA-1 fingerprints of a package's signing certificates as colon-separated uppercase hex
 * strings. Any failure is logged and the items gathered so far are returned, so the result can be
 * empty.
 */
package util;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import logging.Logger;

public class PackageSignatures {

    @SuppressLint("PackageManagerGetSignatures")
    public static List<String> getSignatureHashes(PackageManager pm, String packageName) {
        List<String> hashValues = new ArrayList<>();
        try {
            Signature[] signatures;
            // API 28 and above use SigningInfo, and older versions fall back to the deprecated
            // signatures field.
            if (Build.VERSION.SDK_INT >= 28) {
                SigningInfo signingInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
                // With several signers, the current content signers are used. With one signer, the
                // certificate history is used, which can contain past rotated certificates too.
                if (signingInfo.hasMultipleSigners()) {
                    signatures = signingInfo.getApkContentsSigners();
                } else {
                    signatures = signingInfo.getSigningCertificateHistory();
                }
            } else {
                //noinspection deprecation
                signatures = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            }
            for (Signature signature : signatures) {
                // "SHA" selects SHA-1, so each fingerprint has 20 bytes, shown as 20 hex pairs.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                byte[] hashBytes = md.digest();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < hashBytes.length; i++) {
                    if (i != 0) {
                        sb.append(":");
                    }
                    // The 0xff mask turns a signed byte into 0..255. Example: byte -1 gives 255,
                    // shown as "FF", and byte 10 gives "a", padded to "0A", giving "0A:FF:...".
                    String hex = Integer.toHexString(hashBytes[i] & 0xff);
                    if (hex.length() == 1) {
                        sb.append("0");
                    }
                    sb.append(hex.toUpperCase());
                }
                hashValues.add(sb.toString());
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return hashValues;
    }
}
