/*
 * Bundles ekbId, orgId, codeTitle, a key label and a nested password object into one JSON body,
 * with a getter for each field.
 */
package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

public class SmartIdGenerateKeyRequest {

    @SerializedName("ekbId")
    private String ekbId;

    @SerializedName("depId")
    private String depId;

    @SerializedName("orgId")
    private String orgId;

    @SerializedName("codeTitle")
    private String codeTitle;

    @SerializedName("nameKeyLabel")
    private String nameKeyLabel;

    /**
     * Nested object with authData and encryptedData rather than a plain string.
     */
    @SerializedName("password")
    private SmartIdEncryptAuthRequest password;

    /**
     * Four of the parameters are strings, so mixing up their order still compiles but sends the
     * values under the wrong keys. Keep the order ekbId, orgId, codeTitle, nameKeyLabel.
     */
    public SmartIdGenerateKeyRequest(String ekbId,
                                     String orgId,
                                     String codeTitle,
                                     String nameKeyLabel,
                                     SmartIdEncryptAuthRequest password) {
        this.ekbId = ekbId;
        this.orgId = orgId;
        this.codeTitle = codeTitle;
        this.nameKeyLabel = nameKeyLabel;
        this.password = password;
    }


    public String getCodeTitle() {
        return codeTitle;
    }

    public String getDepId() {
        return depId;
    }

    public String getEkbId() {
        return ekbId;
    }

    public String getNameKeyLabel() {
        return nameKeyLabel;
    }

    public String getOrgId() {
        return orgId;
    }

    public SmartIdEncryptAuthRequest getPassword() {
        return password;
    }
}
