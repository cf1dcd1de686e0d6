/*
 * Deposit rate table. Top-level terms such as dealType, minAmt and the refill, partWithdraw and
 * payInterest values arrive as strings or BigDecimal. Each DepositRate in the rates list pairs a
 * float rate with a DepositRange of int bounds. Every field binds by its own name.
 */
package ua.renlalix.cb.data.network.response;

import java.math.BigDecimal;
import java.util.List;

public class DepositRatesResponse {
    private String dealType;
    private BigDecimal minAmt;
    private String partWithdraw;
    private String payInterest;
    /**
     * Null, not empty, when the rates key is absent.
     */
    private List<DepositRate> rates;
    private String refill;

    public String getDealType() {
        return dealType;
    }

    public BigDecimal getMinAmt() {
        return minAmt;
    }

    public String getPartWithdraw() {
        return partWithdraw;
    }

    public String getPayInterest() {
        return payInterest;
    }

    public List<DepositRate> getRates() {
        return rates;
    }

    public String getRefill() {
        return refill;
    }

    public static class DepositRate {
        private DepositRange range;
        /**
         * rangeType is kept as raw text beside the range; nothing here checks it against the bound
         * values.
         */
        private String rangeType;
        /**
         * Primitive float, so an absent rate reads as 0.
         */
        private float rate;

        public DepositRange getRange() {
            return range;
        }

        public String getRangeType() {
            return rangeType;
        }

        public float getRate() {
            return rate;
        }

        public static class DepositRange {
            /**
             * Absent bounds read as 0, and nothing here checks that rangeStart is not greater than
             * rangeEnd.
             */
            private int rangeEnd;
            private int rangeStart;

            public int getRangeEnd() {
                return rangeEnd;
            }

            public int getRangeStart() {
                return rangeStart;
            }
        }
    }
}
