/*
 * Immutable, serializable set of corporate card company limits: available, cashAbroad and
 * posAbroad. They are BigDecimal, so amounts keep exact decimal digits, unlike the float fields on
 * the card entities. The constructor does no checks, so any of the three may be null.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class CorporateCardCompanyLimitsEntity implements Serializable {
    private final BigDecimal available;
    private final BigDecimal cashAbroad;
    private final BigDecimal posAbroad;

    public CorporateCardCompanyLimitsEntity(BigDecimal available, BigDecimal cashAbroad, BigDecimal posAbroad) {
        this.available = available;
        this.cashAbroad = cashAbroad;
        this.posAbroad = posAbroad;
    }

    public BigDecimal getAvailable() {
        return available;
    }

    public BigDecimal getCashAbroad() {
        return cashAbroad;
    }

    public BigDecimal getPosAbroad() {
        return posAbroad;
    }
}
