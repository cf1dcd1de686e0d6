package ua.renlalix.cb.data.network.response;

import l8.c_2;

public class PaymentRevokePdfIdResponse {

    /**
     * The only value here is read from the pdf_id key.
     */
    @c_2("pdf_id")
    private String pdfId;

    public String getPdfId() {
        return pdfId;
    }
}
