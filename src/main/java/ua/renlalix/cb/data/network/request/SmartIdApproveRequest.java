/*
 * Identifies an operation by client id and operation id, optionally with an ekbId, a key label and
 * an encrypted password object. Two constructors cover the full form and the ids-only form.
 */
package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

public class SmartIdApproveRequest {

    @SerializedName("clientId")
    private String clientId;

    @SerializedName("operationId")
    private String operationId;

    @SerializedName("ekbId")
    private String ekbId;

    @SerializedName("nameKeyLabel")
    private String nameKeyLabel;

    /**
     * Nested object carrying authData and encryptedData strings.
     */
    @SerializedName("password")
    private SmartIdEncryptAuthRequest password;

    /**
     * Full form: arguments are stored in order without checks.
     */
    public SmartIdApproveRequest(String clientId,
                                 String operationId,
                                 String ekbId,
                                 String nameKeyLabel,
                                 SmartIdEncryptAuthRequest password) {
        this.clientId = clientId;
        this.operationId = operationId;
        this.ekbId = ekbId;
        this.nameKeyLabel = nameKeyLabel;
        this.password = password;
    }

    public String getClientId() {
        return clientId;
    }

    public String getEkbId() {
        return ekbId;
    }

    public String getNameKeyLabel() {
        return nameKeyLabel;
    }

    public String getOperationId() {
        return operationId;
    }

    public SmartIdEncryptAuthRequest getPassword() {
        return password;
    }

    /**
     * Sets only the two ids. ekbId, nameKeyLabel and password stay null, and their getters return
     * null.
     */
    public SmartIdApproveRequest(String clientId,
                                 String operationId) {
        this.clientId = clientId;
        this.operationId = operationId;

    }
}
