/*
 * Pairs a document's original text with its signed text; the second field binds to the key
 * signedlDoc exactly as spelled.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class ElectronicDocumentForSignResponse {

    @SerializedName("originalDoc") private String originalDoc;
    @SerializedName("signedlDoc") private String signedlDoc;

    public String getOriginalDoc() {
        return originalDoc;
    }

    public String getSignedlDoc() {
        return signedlDoc;
    }
}
