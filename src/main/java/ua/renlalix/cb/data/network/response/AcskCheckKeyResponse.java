/*
 * Carries one key-check result: whether a key is present, read from "iskey", and a label read from
 * "sourceNameKeyLabel"; AcskCheckKeysResponse holds a list of these.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class AcskCheckKeyResponse {

    @SerializedName("iskey")
    private boolean iskey;

    @SerializedName("sourceNameKeyLabel")
    private String sourceNameKeyLabel;

    public AcskCheckKeyResponse(final boolean iskey, final String sourceNameKeyLabel) {
        this.iskey = iskey;
        this.sourceNameKeyLabel = sourceNameKeyLabel;
    }

    public String getSourceNameKeyLabel() {
        return sourceNameKeyLabel;
    }

    /**
     * Named iskey() rather than isIskey(); it returns false when the "iskey" key is absent, since
     * a boolean field defaults to false.
     */
    public boolean iskey() {
        return iskey;
    }
}
