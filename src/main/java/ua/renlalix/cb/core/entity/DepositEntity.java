/*
 * Holds one deposit's account data and a few mutable flags, with a DepositInfoEntity attached
 * separately through setInfoEntity. Most fields are final and come from the constructor, but
 * infoEntity, refillSum and the refill and withdrawal flags start empty or false and are filled
 * later by setters. The accrued, capitalization, current-account, frequency and percent-account
 * accessors all forward to the attached info entity, so setInfoEntity must run before any of them.
 * DepositsType filters read this class's type and its two availability flags.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DepositEntity implements Serializable {

    /**
     * Built from the canonical class name, so its value is
     * "ua.renlalix.cb.core.entity.DepositEntity:tag".
     */
    public static final String TAG = DepositEntity.class.getCanonicalName() + ":tag";

    private final String referenceId;

    private final String branch;

    private final String account;

    private final String accountIBAN;

    private final DepositTypeEntity type;

    private final State state;

    private final CurrencyEntity currencyEntity;

    private final float rate;

    private final BigDecimal rest;

    private final Date startDate;
    private final Date expirationDate;

    private final int mind;
    private final String percentPaymentFrequency;

    private final BigDecimal balance;

    /**
     * Checking is that deposit allows to close operation today
     */
    private boolean canCloseToday;

    /**
     * Null until setInfoEntity is called; every method that forwards to it throws
     * NullPointerException before then.
     */
    private DepositInfoEntity infoEntity;

    /**
     * Checking is that deposit allows to work with refill operation
     */
    private boolean refillAvailable;
    /**
     *  Checking is that deposit allows to work with withdrawal operation
     */
    private boolean partWithdrawAvailable;

    /**
     * Null until setRefillSum is called; no other method here reads it.
     */
    private BigDecimal refillSum;

    /**
     * Stores every argument as given, with no null checks; the two Date references are kept as is,
     * so a caller that later mutates them changes this deposit's dates. The info entity and the
     * refill and withdrawal flags are not parameters and must be set afterwards.
     */
    public DepositEntity(String referenceId, String branch, String account, String accountIBAN, DepositTypeEntity type, State state,
                         CurrencyEntity currencyEntity, float rate, BigDecimal rest, Date startDate, Date expirationDate,
                         int mind, String percentPaymentFrequency, BigDecimal balance, boolean canCloseToday) {
        this.referenceId = referenceId;
        this.branch = branch;
        this.account = account;
        this.accountIBAN = accountIBAN;
        this.type = type;
        this.state = state;
        this.currencyEntity = currencyEntity;
        this.rate = rate;
        this.rest = rest;
        this.startDate = startDate;
        this.expirationDate = expirationDate;
        this.mind = mind;
        this.percentPaymentFrequency = percentPaymentFrequency;
        this.balance = balance;
        this.canCloseToday = canCloseToday;
    }

    /**
     * Derives the amount as rest minus balance, e.g. rest 1500.00 and balance 1000.00 give 500.00.
     * The result is negative when balance exceeds rest, and a null rest or balance throws
     * NullPointerException.
     */
    public BigDecimal getWithdrawAmount() {
        return getRest().subtract(getBalance());
    }

    public String getReferenceId() {
        return referenceId;
    }

    public DepositTypeEntity getType() {
        return type;
    }

    public State getState() {
        return state;
    }

    public CurrencyEntity getCurrencyEntity() {
        return currencyEntity;
    }

    public BigDecimal getRest() {
        return rest;
    }

    public BigDecimal getRefillSum() {
        return refillSum;
    }

    public void setRefillSum(BigDecimal refillSum) {
        this.refillSum = refillSum;
    }

    public Date getStartDate() {
        return startDate;
    }

    public float getRate() {
        return rate;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public String getPercentPaymentFrequency() {
        return percentPaymentFrequency;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public boolean isCanCloseToday() {
        return canCloseToday;
    }

    /**
     * canCloseToday is the only constructor value that can be changed later.
     */
    public void setCanCloseToday(boolean canCloseToday) {
        this.canCloseToday = canCloseToday;
    }

    /**
     * Only stores the reference; the info's canRefill, canWithdraw and canCloseToday values are
     * not copied into this entity's flags, which have to be set through their own setters.
     */
    public void setInfoEntity(DepositInfoEntity infoEntity) {
        this.infoEntity = infoEntity;
    }

    public String getBranch() {
        return branch;
    }

    public String getAccount() {
        return account;
    }

    public String getAccountIBAN() {
        return accountIBAN;
    }

    public BigDecimal getAccrued() {
        return infoEntity.getAccrued();
    }

    public boolean getCapitalizePercents() {
        return infoEntity.getCapitalizePercents();
    }

    /**
     * Writes through to the shared info object, so any other holder of the same DepositInfoEntity
     * sees the new value.
     */
    public void setCapitalizePercents(boolean capitalizePercents) {
        infoEntity.setCapitalizePercents(capitalizePercents);
    }

    public String getCurrentAccount() {
        return infoEntity.getCurrentAccount();
    }

    public String getFrequencyType() {
        return infoEntity.getFrequencyType();
    }

    public int getMind() {
        return mind;
    }

    public String getPercentAccount() {
        return infoEntity.getPercentAccount();
    }

    public String getPercentAccountIBAN() {
        return infoEntity.getPercentAccountIBAN();
    }

    public enum State {
        ACTIVE, NEW, CLOSED, BLOCKED
    }

    /**
     * False until setRefillAvailable(true); DepositsType.FOR_REFILL returns this value.
     */
    public boolean isRefillAvailable() {
        return refillAvailable;
    }

    public void setRefillAvailable(boolean refillAvailable) {
        this.refillAvailable = refillAvailable;
    }

    /**
     * False until setPartWithdrawAvailable(true); DepositsType.FOR_WITH_DRAW returns this value.
     */
    public boolean isPartWithdrawAvailable() {
        return partWithdrawAvailable;
    }

    public void setPartWithdrawAvailable(boolean partWithdrawAvailable) {
        this.partWithdrawAvailable = partWithdrawAvailable;
    }
}
