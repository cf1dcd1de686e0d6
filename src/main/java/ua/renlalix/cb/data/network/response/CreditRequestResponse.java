package ua.renlalix.cb.data.network.response;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one credit request as read from the JSON payload, with each field bound to the key named
 * in its SerializedName annotation. Every getter returns the raw field, so any field can be null when its key
 * is missing.
 */
public class CreditRequestResponse {

    @SerializedName("id") private String id;
    @SerializedName("date_create") private String dateCreate;
    @SerializedName("state") private CreditRequestState state;
    @SerializedName("external_state") private CreditRequestState externalState;
    @SerializedName("currency") private String currency;
    @SerializedName("amount") private BigDecimal amount;
    @SerializedName("client_type") private ServiceLevel clientType;
    @SerializedName("type_loan") private CreditRequestType type;
    /**
     * The comment list arrives as a JSON array and is handed out as the same array, so a change
     * made by a caller is seen by every other reader.
     */
    @SerializedName("external_state_comment") private String[] externalStateComment;

    public BigDecimal getAmount() {
        return amount;
    }

    public ServiceLevel getClientType() {
        return clientType;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDateCreate() {
        return dateCreate;
    }

    public CreditRequestState getExternalState() {
        return externalState;
    }

    public String[] getExternalStateComment() {
        return externalStateComment;
    }

    public String getId() {
        return id;
    }

    public CreditRequestState getState() {
        return state;
    }

    public CreditRequestType getType() {
        return type;
    }
}
