package ua.renlalix.cb.data.network.response;

import l8.c_2;

/**
 * The key "signedlDoc" is spelled as the server sends it and must not be corrected.
 */
public class ElectronicDocumentForSignResponse {

    @c_2("originalDoc") private String originalDoc;
    @c_2("signedlDoc") private String signedlDoc;

    public String getOriginalDoc() {
        return originalDoc;
    }

    public String getSignedlDoc() {
        return signedlDoc;
    }
}
