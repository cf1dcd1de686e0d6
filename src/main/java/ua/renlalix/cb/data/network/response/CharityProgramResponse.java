package ua.renlalix.cb.data.network.response;

import l8.c_2;

/**
 * closed is kept as a string rather than a boolean, exactly as sent.
 */
public class CharityProgramResponse {

    @c_2("acct_u")
    private String account;

    @c_2("closed")
    private String closed;

    @c_2("mfo_u")
    private String mfo;

    @c_2("name_ua")
    private String nameUa;

    @c_2("okpo_u")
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
