/*
 * One charity program read from keys "acct_u", "mfo_u", "okpo_u", "name_ua" and "closed", each
 * stored under a plainer field name.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class CharityProgramResponse {

    @SerializedName("acct_u")
    private String account;

    /**
     * Held as a String rather than a boolean, so its value is passed on as sent and callers
     * compare it themselves.
     */
    @SerializedName("closed")
    private String closed;

    @SerializedName("mfo_u")
    private String mfo;

    @SerializedName("name_ua")
    private String nameUa;

    @SerializedName("okpo_u")
    private String okpo;


    public String getAccount() {
        return account;
    }

    public String getClosed() {
        return closed;
    }

    public String getMfo() {
        return mfo;
    }

    public String getNameUa() {
        return nameUa;
    }

    public String getOkpo() {
        return okpo;
    }

}
