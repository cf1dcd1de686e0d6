package ua.renlalix.cb.data.network.response;

import java.math.BigDecimal;

import l8.JsonName;

public class FeaExchangeRateResponse {

    @JsonName("currency")
    private String currency;

    @JsonName("operationType")
    private String operationType;

    @JsonName("minOrderSum")
    private BigDecimal minOrderSum;

    @JsonName("maxOrderSum")
    private BigDecimal maxOrderSum;

    @JsonName("nbuRate")
    private BigDecimal nbuRate;

    @JsonName("commerceRate")
    private BigDecimal commerceRate;

    public BigDecimal getCommerceRate() {
        return commerceRate;
    }

    public String getCurrency() {
        return currency;
    }

    public BigDecimal getMaxOrderSum() {
        return maxOrderSum;
    }

    public BigDecimal getMinOrderSum() {
        return minOrderSum;
    }

    public BigDecimal getNbuRate() {
        return nbuRate;
    }

    public String getOperationType() {
        return operationType;
    }
}
