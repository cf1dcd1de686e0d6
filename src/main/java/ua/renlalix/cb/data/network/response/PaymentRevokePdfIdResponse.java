/*
 * Carries the single pdf_id string returned by the server, null if absent.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class PaymentRevokePdfIdResponse {

    @SerializedName("pdf_id")
    private String pdfId;

    public String getPdfId() {
        return pdfId;
    }
}
