/*
 * Holds a statement summary: the brest and erest amounts, the countCr and countDb counts, the
 * sumCr and sumDb amounts, a Period, the reference fields and a hasNextStep flag, all readable
 * only through getters.
 */
package ua.renlalix.cb.utils.rest.models;

import java.math.BigDecimal;

public class StatementsSummary {

    /**
     * Amounts are BigDecimal, so they keep exact decimal values; each getter returns null if its
     * field was never filled.
     */
    private BigDecimal brest;
    private int countCr;
    private int countDb;
    private BigDecimal erest;
    private Period period;
    private String ref;
    private String refDate;
    private String refn;
    private BigDecimal sumCr;
    private BigDecimal sumDb;
    private boolean hasNextStep;

    public BigDecimal getBrest() {
        return brest;
    }

    public int getCountCr() {
        return countCr;
    }

    public int getCountDb() {
        return countDb;
    }

    public BigDecimal getErest() {
        return erest;
    }

    public Period getPeriod() {
        return period;
    }

    public String getRef() {
        return ref;
    }

    public String getRefDate() {
        return refDate;
    }

    public String getRefn() {
        return refn;
    }

    public BigDecimal getSumCr() {
        return sumCr;
    }

    public BigDecimal getSumDb() {
        return sumDb;
    }

    /**
     * Returns false unless the field was set, because a primitive boolean cannot be null.
     */
    public boolean isHasNextStep() {
        return hasNextStep;
    }
}
