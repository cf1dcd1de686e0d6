/*
 * Holds the "signedData" string of a signing reply, or null when the key is absent.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class AcskSignedDataResponse {

    @SerializedName("signedData")
    private String signedData;

    public String getSignedData() {
        return signedData;
    }

}
