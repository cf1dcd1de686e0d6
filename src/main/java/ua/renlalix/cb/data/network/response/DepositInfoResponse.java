/*
 * Deposit details read by field name. No field carries a SerializedName, so each Java name must
 * match its JSON key exactly under Gson's default naming.
 */
package ua.renlalix.cb.data.network.response;

import java.math.BigDecimal;

public class DepositInfoResponse {
    private String acc_3;
    private String acc_b;
    private String acc_b_iban;
    /**
     * Kept as a String rather than a Boolean, so callers interpret its text themselves.
     */
    private String canCloseToday;
    /**
     * Boxed Boolean keeps an absent key as null, so callers can tell a missing value from false;
     * unboxing a null here throws NullPointerException.
     */
    private Boolean canRefill;
    private Boolean canWithdraw;
    private String capFL;
    private String ifq;
    private BigDecimal okv_b;

    public String getAcc_3() {
        return acc_3;
    }

    public String getAcc_b() {
        return acc_b;
    }

    public String getAcc_b_iban() {
        return acc_b_iban;
    }

    public String getCanCloseToday() {
        return canCloseToday;
    }

    public Boolean getCanRefill() {
        return canRefill;
    }

    public Boolean getCanWithdraw() {
        return canWithdraw;
    }

    public String getCapFL() {
        return capFL;
    }

    public String getIfq() {
        return ifq;
    }

    public BigDecimal getOkv_b() {
        return okv_b;
    }
}
