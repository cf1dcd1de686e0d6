package ua.renlalix.cb.data.network.response;

import l8.JsonName;

public class ValviVelReceiptResponse {

    @JsonName("receipt_title")
    private String title;
    @JsonName("receipt_accepted")
    private String accepted;
    @JsonName("file_received_name")
    private String fileName;
    /**
     * A primitive long, so a missing receipt_id reads as 0 rather than null.
     */
    @JsonName("receipt_id")
    private long id;
    @JsonName("receipt_date")
    private String date;
    @JsonName("receipt_text")
    private String text;
    @JsonName("receipt_decrypted")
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
