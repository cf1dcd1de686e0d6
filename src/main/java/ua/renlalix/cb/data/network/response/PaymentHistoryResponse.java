package ua.renlalix.cb.data.network.response;

import l8.c_2;

public class PaymentHistoryResponse {

    @c_2("date")
    private String date;
    @c_2("time")
    private String time;
    /**
     * Unlike date and time, which are strings, unixTime is a primitive long and reads 0 when the
     * key is absent.
     */
    @c_2("unix_time")
    private long unixTime;
    /**
     * The op_code key is stored as status, so getStatus returns the op_code value.
     */
    @c_2("op_code")
    private String status;
    @c_2("fio")
    private String fio;
    @c_2("creator_label")
    private String creatorLabel;
    @c_2("skd")
    private String skd;

    public String getCreatorLabel() {
        return creatorLabel;
    }

    public String getDate() {
        return date;
    }

    public String getFio() {
        return fio;
    }

    public String getSkd() {
        return skd;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public long getUnixTime() {
        return unixTime;
    }

}
