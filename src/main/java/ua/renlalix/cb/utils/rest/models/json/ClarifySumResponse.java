/*
 * Wraps a server's sum calculation, with amounts, commission, rate and tariff as BigDecimal inside
 * a "data" object. The getters reach into data without a null check, so they throw when "data" was
 * missing from the JSON.
 */
package ua.renlalix.cb.utils.rest.models.json;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class ClarifySumResponse {

    public class Data {

        private BigDecimal calcSumFrom;

        private BigDecimal calcSumFromWithCommission;

        private BigDecimal calcSumTo;

        private BigDecimal calcSumToWithCommission;

        private BigDecimal actualCourse;

        private BigDecimal commission;

        private BigDecimal sumToPension;

        private BigDecimal tariff;

    }

    @SerializedName("data")
    private Data data;

    public BigDecimal getActualCourse() {
        return data.actualCourse;
    }
    public BigDecimal getCalcSumFrom() {
        return data.calcSumFrom;
    }

    public BigDecimal getCalcSumFromWithCommission() {
        return data.calcSumFromWithCommission;
    }

    public BigDecimal getCalcSumTo() {
        return data.calcSumTo;
    }

    public BigDecimal getCalcSumToWithCommission() {
        return data.calcSumToWithCommission;
    }

    public BigDecimal getCommission() {
        return data.commission;
    }

    public BigDecimal getSumToPension() {
        return data.sumToPension;
    }

    public BigDecimal getTariff() {
        return data.tariff;
    }

}
