/*
 * Holds one interest rate together with the DepositRangeEntity it applies to and the range unit,
 * MONTH or DAY. DepositRatesEntity keeps a list of these and finds one by its exact range bounds.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;

public class DepositRateEntity implements Serializable {

    private final float rate;
    private final RangeType rangeType;
    private final DepositRangeEntity range;

    public DepositRateEntity(float rate, RangeType rangeType, DepositRangeEntity range) {
        this.rate = rate;
        this.rangeType = rangeType;
        this.range = range;
    }

    public DepositRangeEntity getRange() {
        return range;
    }

    public RangeType getRangeType() {
        return rangeType;
    }

    public float getRate() {
        return rate;
    }

    public enum RangeType {
        MONTH, DAY
    }
}
