/*
 * One signature entry: the hash, the signature and the signed document, each kept as a string
 * exactly as received.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class SmartIdSignatureResponse {

    @SerializedName("hash")
    private String hash;
    @SerializedName("signature")
    private String signature;
    @SerializedName("signedDocument")
    private String signedDocument;

    public String getHash() {
        return hash;
    }

    public String getSignature() {
        return signature;
    }

    public String getSignedDocument() {
        return signedDocument;
    }
}
