/*
 * Holds the extra deposit details that DepositEntity forwards its percent-account, frequency,
 * accrued and capitalization calls to once it is attached with setInfoEntity. All values are fixed
 * by the constructor except capitalizePercents, which can be changed here or through
 * DepositEntity.setCapitalizePercents. The three availability flags are only exposed through their
 * getters; DepositEntity does not read them.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class DepositInfoEntity implements Serializable{

    private final String percentAccount;
    private final String percentAccountIBAN;
    private final String frequencyType;
    /**
     * Not final, unlike the other fields, so its value can change after construction.
     */
    private boolean capitalizePercents;
    private final BigDecimal accrued;
    private final String currentAccount;

    /**
     * Stored independently of DepositEntity's own refill, withdrawal and close-today flags;
     * nothing here keeps the two sets in step.
     */
    private final boolean canRefill;
    private final boolean canWithdraw;
    private final boolean canCloseToday;

    public DepositInfoEntity(String percentAccount, String percentAccountIBAN, String frequencyType, boolean capitalizePercents,
                             BigDecimal accrued, String currentAccount, boolean canRefill, boolean canWithdraw, boolean canCloseToday) {
        this.percentAccount = percentAccount;
        this.percentAccountIBAN = percentAccountIBAN;
        this.frequencyType = frequencyType;
        this.capitalizePercents = capitalizePercents;
        this.accrued = accrued;
        this.currentAccount = currentAccount;
        this.canRefill = canRefill;
        this.canWithdraw = canWithdraw;
        this.canCloseToday = canCloseToday;
    }

    public String getPercentAccount() {
        return percentAccount;
    }

    public String getPercentAccountIBAN() {
        return percentAccountIBAN;
    }

    public String getFrequencyType() {
        return frequencyType;
    }

    public boolean getCapitalizePercents() {
        return capitalizePercents;
    }

    public void setCapitalizePercents(boolean capitalizePercents) {
        this.capitalizePercents = capitalizePercents;
    }

    public BigDecimal getAccrued() {
        return accrued;
    }

    public String getCurrentAccount() {
        return currentAccount;
    }

    public boolean isCanRefill() {
        return canRefill;
    }

    public boolean isCanWithdraw() {
        return canWithdraw;
    }

    public boolean isCanCloseToday() {
        return canCloseToday;
    }
}
