package ua.renlalix.cb.data.network.response;

import java.math.BigDecimal;

import l8.c_2;

/**
 * Holds one credit request as read from the JSON payload, with each field bound to the key named
 * in its c_2 annotation. Every getter returns the raw field, so any field can be null when its key
 * is missing.
 */
public class CreditRequestResponse {

    @c_2("id") private String id;
    @c_2("date_create") private String dateCreate;
    @c_2("state") private CreditRequestState state;
    @c_2("external_state") private CreditRequestState externalState;
    @c_2("currency") private String currency;
    @c_2("amount") private BigDecimal amount;
    @c_2("client_type") private ServiceLevel clientType;
    @c_2("type_loan") private CreditRequestType type;
    /**
     * The comment list arrives as a JSON array and is handed out as the same array, so a change
     * made by a caller is seen by every other reader.
     */
    @c_2("external_state_comment") private String[] externalStateComment;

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
