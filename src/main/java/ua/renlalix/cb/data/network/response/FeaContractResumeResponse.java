/*
 * Parses a success flag and three totals nested under data, flattening them into getters that
 * return null when data is absent.
 */
package ua.renlalix.cb.data.network.response;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class FeaContractResumeResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("data")
    private Data data;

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
         * Key lTotal fills sendAmount and rTotal fills receiveAmount; swapping these annotations
         * would swap the two totals without any error.
         */
        @SerializedName("lTotal")
        private BigDecimal sendAmount;

        @SerializedName("rTotal")
        private BigDecimal receiveAmount;

        @SerializedName("saldo")
        private BigDecimal saldoAmount;
    }
}
