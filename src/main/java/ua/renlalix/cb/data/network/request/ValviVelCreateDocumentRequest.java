/*
 * Describes a document to create by type, period type and year, with quarter, month and a document
 * copy id as optional values. Three constructors cover year only, year with quarter and month, and
 * all six values. Setters can fill the optional fields later, and toString lists all six fields.
 */
package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

public class ValviVelCreateDocumentRequest {

    @SerializedName("document_type_id")
    private final String documentTypeId;

    @SerializedName("period_type")
    private final String periodType;

    @SerializedName("year")
    private final String year;

    /**
     * Quarter, month and documentCopyId are not final, so the setters can change them after
     * construction.
     */
    @SerializedName("quarter")
    private String quarter;

    @SerializedName("month")
    private String month;

    @SerializedName("document_copy_id")
    private String documentCopyId;

    /**
     * Leaves documentCopyId null.
     */
    public ValviVelCreateDocumentRequest(String documentTypeId,
                                                    String periodType,
                                                    String year,
                                                    String quarter,
                                                    String month) {
        this.documentTypeId = documentTypeId;
        this.periodType = periodType;
        this.year = year;
        this.quarter = quarter;
        this.month = month;
    }

    /**
     * Same as the five-argument form, plus documentCopyId.
     */
    public ValviVelCreateDocumentRequest(String documentTypeId,
                                                    String periodType,
                                                    String year,
                                                    String quarter,
                                                    String month,
                                                    String documentCopyId) {
        this.documentTypeId = documentTypeId;
        this.periodType = periodType;
        this.year = year;
        this.quarter = quarter;
        this.month = month;
        this.documentCopyId = documentCopyId;
    }

    /**
     * Sets only the three required fields; quarter, month and documentCopyId stay null until their
     * setters run.
     */
    public ValviVelCreateDocumentRequest(String documentTypeId,
                                                    String periodType,
                                                    String year) {
        this.documentTypeId = documentTypeId;
        this.periodType = periodType;
        this.year = year;

    }

    public void setDocumentCopyId(String documentCopyId) {
        this.documentCopyId = documentCopyId;
    }

    public void setMonth(String month){
        this.month = month;
    }

    public void setQuarter(String quarter){
        this.quarter = quarter;
    }

    @Override
    public String toString() {
        // Each value is wrapped in quotes, so a null field prints as quarter='null'.
        return "ValviVelCreateDocumentRequest{" +
                "documentTypeId='" + documentTypeId + '\'' +
                ", periodType='" + periodType + '\'' +
                ", year='" + year + '\'' +
                ", quarter='" + quarter + '\'' +
                ", month='" + month + '\'' +
                ", documentCopyId='" + documentCopyId + '\'' +
                '}';
    }
}
