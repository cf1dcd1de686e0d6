/*
 * Maps one receipt from keys prefixed receipt_, plus file_received_name, into short field names.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class ValviVelReceiptResponse {

    @SerializedName("receipt_title")
    private String title;
    /**
     * accepted and decrypted are strings, not booleans, so their values are compared as text.
     */
    @SerializedName("receipt_accepted")
    private String accepted;
    @SerializedName("file_received_name")
    private String fileName;
    /**
     * The id is a primitive long, so an absent key reads as 0.
     */
    @SerializedName("receipt_id")
    private long id;
    @SerializedName("receipt_date")
    private String date;
    @SerializedName("receipt_text")
    private String text;
    @SerializedName("receipt_decrypted")
    private String decrypted;

    public String getAccepted() {
        return accepted;
    }

    public String getDate() {
        return date;
    }

    public String getDecrypted() {
        return decrypted;
    }

    public String getFileName() {
        return fileName;
    }

    public long getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

}
