package ua.renlalix.cb.data.network.response;

import java.util.Map;

import l8.JsonName;

public class FeaPaymentsAuthResponse {

    /**
     * Boxed Booleans keep three states: true, false, and null when the key is absent.
     */
    @JsonName("salePossibility")
    private Boolean salePossibility;

    @JsonName("purchaseContractPossibility")
    private Boolean purchaseContractPossibility;

    @JsonName("purchaseNoContractPossibility")
    private Boolean purchaseNoContractPossibility;

    @JsonName("purchaseNoObligationsPossibility")
    private Boolean purchaseNoObligationsPossibility;

    @JsonName("conversionPossibility")
    private Boolean conversionPossibility;

    @JsonName("data")
    private Data data;

    /**
     * Messages are keyed by locale string; the map is null when none are sent.
     */
    @JsonName("directResponseMessageWithLocale")
    private Map<String, FeaDirectMessageResponse> directResponseMessageWithLocale;

    public Boolean getConversionPossibility() {
        return conversionPossibility;
    }

    public Map<String, FeaDirectMessageResponse> getDirectResponseMessageWithLocale() {
        return directResponseMessageWithLocale;
    }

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

        @JsonName("ekbIdJurStr")
        private String ekbIdJurStr;

        public String getEkbIdJurStr() {
            return ekbIdJurStr;
        }
    }
}
