/*
 * Holds the terms for one deposit type in one currency: whether refills and partial withdrawals
 * are allowed, how interest is paid, the minimum amount, and a list of rates by range.
 * getRateEntityByRange picks a rate out of that list. The list is stored and returned as the same
 * reference, so changes made through getRates are seen by later lookups.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class DepositRatesEntity implements Serializable {

    private final DepositTypeEntity depositTypeEntity;
    private final boolean refillAvailable;
    private final PayInterest payInterest;
    private final boolean partWithdrawAvailable;
    private final BigDecimal minAmount;
    private final List<DepositRateEntity> rates;
    private final CurrencyEntity currencyEntity;

    public DepositRatesEntity(DepositTypeEntity depositTypeEntity, boolean refillAvailable, PayInterest payInterest,
                              boolean partWithdrawAvailable, BigDecimal minAmount, List<DepositRateEntity> rates,
                              CurrencyEntity currencyEntity) {
        this.depositTypeEntity = depositTypeEntity;
        this.refillAvailable = refillAvailable;
        this.payInterest = payInterest;
        this.partWithdrawAvailable = partWithdrawAvailable;
        this.minAmount = minAmount;
        this.rates = rates;
        this.currencyEntity = currencyEntity;
    }

    public CurrencyEntity getCurrencyEntity() {
        return currencyEntity;
    }

    public DepositTypeEntity getDepositTypeEntity() {
        return depositTypeEntity;
    }

    public BigDecimal getMinAmount() {
        return minAmount;
    }

    public PayInterest getPayInterest() {
        return payInterest;
    }

    /**
     * Scans the list in order and returns the first rate whose range start and end both equal the
     * arguments exactly. With ranges (1,3) and (3,6), asking for (3,6) returns the second entry,
     * while (3,5) returns null because no containment test is made. If two entries share a range,
     * the earlier one wins. A null list or a null range on an entry throws NullPointerException.
     */
    public DepositRateEntity getRateEntityByRange(int rangeStart, int rangeEnd) {
        for (DepositRateEntity rate : rates) {
            DepositRangeEntity rangeEntity = rate.getRange();
            if (rangeEntity.getRangeStart() == rangeStart && rangeEntity.getRangeEnd() == rangeEnd) {
                return rate;
            }
        }

        return null;
    }

    public List<DepositRateEntity> getRates() {
        return rates;
    }

    public boolean isPartWithdrawAvailable() {
        return partWithdrawAvailable;
    }

    public boolean isRefillAvailable() {
        return refillAvailable;
    }

    public enum PayInterest {
        MONTH, WEEK, DAY
    }
}
