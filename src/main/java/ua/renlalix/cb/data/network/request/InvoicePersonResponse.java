/*
 * Holds a signer's full name and position as final strings, mapped by Gson under the keys fullName
 * and position.
 */
package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

/**
 * The person who signs an invoice for one of its parties.
 */
public class InvoicePersonResponse {

    @SerializedName("fullName")
    private final String fullName;
    @SerializedName("position")
    private final String position;

    /**
     * Both values are stored unchecked and may be null.
     */
    public InvoicePersonResponse(String fullName, String position) {
        this.fullName = fullName;
        this.position = position;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPosition() {
        return position;
    }
}
