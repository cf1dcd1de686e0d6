/*
 * Holds one payment history entry deserialized by Gson, with date and time kept as strings
 * alongside a numeric unix_time.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class PaymentHistoryResponse {

    @SerializedName("date")
    private String date;
    @SerializedName("time")
    private String time;
    /**
     * Primitive long, so a missing unix_time reads as 0 rather than null.
     */
    @SerializedName("unix_time")
    private long unixTime;
    /**
     * Named status in code but filled from the "op_code" key, which getStatus() returns.
     */
    @SerializedName("op_code")
    private String status;
    @SerializedName("fio")
    private String fio;
    @SerializedName("creator_label")
    private String creatorLabel;
    @SerializedName("skd")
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
