/*
 * Collects several possibility flags, a nested ekbIdJurStr value and a map of direct messages
 * keyed by string, all from one JSON response. The flags use Boolean, so a missing key reads as
 * null, distinct from an explicit false.
 */
package ua.renlalix.cb.data.network.response;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class FeaPaymentsAuthResponse {

    @SerializedName("salePossibility")
    private Boolean salePossibility;

    @SerializedName("purchaseContractPossibility")
    private Boolean purchaseContractPossibility;

    @SerializedName("purchaseNoContractPossibility")
    private Boolean purchaseNoContractPossibility;

    @SerializedName("purchaseNoObligationsPossibility")
    private Boolean purchaseNoObligationsPossibility;

    @SerializedName("conversionPossibility")
    private Boolean conversionPossibility;

    /**
     * Same single-field shape as the data object in the contract authorization response, but
     * declared as a separate nested class.
     */
    @SerializedName("data")
    private Data data;

    /**
     * Keys are the property names of the JSON object; the map is null when the key is absent, and
     * each value holds a text and a link.
     */
    @SerializedName("directResponseMessageWithLocale")
    private Map<String, FeaDirectMessageResponse> directResponseMessageWithLocale;

    /**
     * Returns a Boolean that may be null; unboxing it into a boolean, as in an if condition,
     * throws NullPointerException.
     */
    public Boolean getConversionPossibility() {
        return conversionPossibility;
    }

    public Map<String, FeaDirectMessageResponse> getDirectResponseMessageWithLocale() {
        return directResponseMessageWithLocale;
    }

    /**
     * Null when either data or its ekbIdJurStr key is missing.
     */
    public String getEkbIdJurStr() {
        return data == null ? null : data.getEkbIdJurStr();
    }

    public Boolean getPurchaseContractPossibility() {
        return purchaseContractPossibility;
    }

    public Boolean getPurchaseNoContractPossibility() {
        return purchaseNoContractPossibility;
    }

    public Boolean getPurchaseNoObligationsPossibility() {
        return purchaseNoObligationsPossibility;
    }

    public Boolean getSalePossibility() {
        return salePossibility;
    }

    static class Data {

        @SerializedName("ekbIdJurStr")
        private String ekbIdJurStr;

        public String getEkbIdJurStr() {
            return ekbIdJurStr;
        }
    }
}
