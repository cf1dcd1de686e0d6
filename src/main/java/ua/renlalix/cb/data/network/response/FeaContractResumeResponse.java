package ua.renlalix.cb.data.network.response;

import java.math.BigDecimal;

import l8.JsonName;

public class FeaContractResumeResponse {

    @JsonName("success")
    private boolean success;

    @JsonName("data")
    private Data data;

    /**
     * Each amount getter returns null when data is absent; success stays false by default if the
     * key is missing.
     */
    public BigDecimal getReceiveAmount() {
        return data == null ? null : data.receiveAmount;
    }

    public BigDecimal getSaldoAmount() {
        return data == null ? null : data.saldoAmount;
    }

    public BigDecimal getSendAmount() {
        return data == null ? null : data.sendAmount;
    }

    public boolean isSuccess() {
        return success;
    }

    private static class Data {

        /**
         * lTotal maps to the amount sent and rTotal to the amount received.
         */
        @JsonName("lTotal")
        private BigDecimal sendAmount;

        @JsonName("rTotal")
        private BigDecimal receiveAmount;

        @JsonName("saldo")
        private BigDecimal saldoAmount;
    }
}
