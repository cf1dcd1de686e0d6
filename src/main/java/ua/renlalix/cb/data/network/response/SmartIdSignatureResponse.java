package ua.renlalix.cb.data.network.response;

import l8.c_2;

public class SmartIdSignatureResponse {

    /**
     * Each entry carries hash, signature and signedDocument as strings.
     */
    @c_2("hash")
    private String hash;
    @c_2("signature")
    private String signature;
    @c_2("signedDocument")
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
