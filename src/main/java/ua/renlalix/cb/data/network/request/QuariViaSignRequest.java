/*
 * Pairs an info object with a string map of signed data in one JSON body.
 */
package ua.renlalix.cb.data.network.request;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class QuariViaSignRequest {

    /**
     * The info object is written under the key etag, not info.
     */
    @SerializedName("etag")
    private final QuariViaSignInfoRequest info;

    /**
     * The map is stored as passed; each entry becomes one key/value pair.
     */
    @SerializedName("signedData")
    private final Map<String, String> signedData;

    public QuariViaSignRequest(QuariViaSignInfoRequest info, Map<String, String> signedData) {
        this.info = info;
        this.signedData = signedData;
    }

    public QuariViaSignInfoRequest getInfo() {
        return info;
    }

    public Map<String, String> getSignedData() {
        return signedData;
    }
}
