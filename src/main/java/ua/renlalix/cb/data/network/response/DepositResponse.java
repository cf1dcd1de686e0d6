/*
 * A single deposit as parsed from JSON, with a natural order used when sorting deposits. compareTo
 * orders by start date dat_s, newest first, and breaks ties on okv_d, largest first. A missing
 * date puts the deposit ahead of dated deposits, and a missing okv_d puts it behind deposits that
 * have one. Most fields carry a SerializedName equal to their own name.
 */
package ua.renlalix.cb.data.network.response;

import java.math.BigDecimal;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class DepositResponse implements Comparable<DepositResponse> {
    @SerializedName("acc_3") private String acc_3;
    @SerializedName("acc_d") private String acc_d;
    @SerializedName("acc_d_iban") private String acc_d_iban;
    @SerializedName("bal") private BigDecimal bal;
    @SerializedName("brnm") private String brnm;
    /**
     * These three fields have no SerializedName and bind by their own names.
     */
    private String canCloseToday;
    private Boolean canRefill;
    private Boolean canWithdraw;
    @SerializedName("ccy") private String ccy;
    @SerializedName("dat_s") private Date dat_s;
    @SerializedName("dlp") private String dlp;
    @SerializedName("dlr") private String dlr;
    @SerializedName("ifqp") private String ifqp;
    @SerializedName("mdt") private Date mdt;
    @SerializedName("mind") private int mind;
    @SerializedName("okv_d") private BigDecimal okv_d;
    @SerializedName("pr_s") private String pr_s;
    @SerializedName("pr_viz") private String pr_viz;
    @SerializedName("rat") private float rat;

    public String getAcc_3() {
        return acc_3;
    }

    public String getAcc_d() {
        return acc_d;
    }

    public String getAcc_d_iban() {
        return acc_d_iban;
    }

    public BigDecimal getBal() {
        return bal;
    }

    public String getBrnm() {
        return brnm;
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

    public String getCcy() {
        return ccy;
    }

    public Date getDat_s() {
        return dat_s;
    }

    public String getDlp() {
        return dlp;
    }

    public String getDlr() {
        return dlr;
    }

    public String getIfqp() {
        return ifqp;
    }

    public Date getMdt() {
        return mdt;
    }

    public int getMind() {
        return mind;
    }

    public BigDecimal getOkv_d() {
        return okv_d;
    }

    public String getPr_s() {
        return pr_s;
    }

    public String getPr_viz() {
        return pr_viz;
    }

    public float getRat() {
        return rat;
    }

    /**
     * Tied deposits keep their input order under a stable sort such as Collections.sort.
     */
    @Override public int compareTo(DepositResponse another) {
        // Deposits without a start date come before those that have one.
        int result;
        if (another.getDat_s() == null) {
            // Both dates missing gives 0, which leaves the decision to the okv_d step below.
            result = dat_s == null ? 0 : 1;
        } else if (dat_s == null) {
            // This deposit has no date but the other has one, so this deposit sorts first.
            result = -1;
        } else {
            // Reversed on purpose to get newest first.
            result = another.getDat_s().compareTo(dat_s);
        }

        // Only applied when the start dates are equal. A missing okv_d sorts after any amount.
        if (result == 0 && another.getOkv_d() != null) {
            // Arguments are reversed as in the date step, so a larger okv_d comes first, and
            // BigDecimal.compareTo ignores scale, so 5.0 and 5.00 tie. Example: with equal dates,
            // this okv_d 100 and another 50 gives 50.compareTo(100) = -1, so this deposit sorts
            // first.
            result = okv_d == null ? 1 : another.getOkv_d().compareTo(okv_d);
        } else if (result == 0 && okv_d != null) {
            // Reached only when the other deposit lacks okv_d and this one has it, so this one
            // sorts first.
            result = -1;
        }
        // Zero only when both the dates and okv_d tie or are missing on both sides.
        return result;
    }
}
