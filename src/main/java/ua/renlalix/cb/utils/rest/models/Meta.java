/*
 * Carries list-request metadata: whether the data is archival, which Source it comes from and
 * whether more payments remain. A date range and a pagination id are set afterwards through
 * setters.
 */
package ua.renlalix.cb.utils.rest.models;

import com.google.gson.annotations.SerializedName;

public class Meta {

    public enum Source {
        @SerializedName("archive") ARCHIVE,
        @SerializedName("oper") OPER
    }

    @SerializedName("archive") private boolean archive;
    @SerializedName("source") private Source source;
    /**
     * Boxed, so it stays null when the JSON lacks more_pmnts. hasMorePayments returns it as is,
     * and unboxing a null throws NullPointerException.
     */
    @SerializedName("more_pmnts") private Boolean morePayments;
    private String fromDate;
    private String toDate;
    private String paginationId;

    public Meta() {

    }

    public Meta(boolean archive, Source source, Boolean morePayments) {
        this.archive = archive;
        this.source = source;
        this.morePayments = morePayments;
        toDate = null;
        paginationId = null;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getPaginationId() {
        return paginationId;
    }

    public Source getSource() {
        return source;
    }

    public String getToDate() {
        return toDate;
    }

    public Boolean hasMorePayments() {
        return morePayments;
    }

    public boolean isArchive() {
        return archive;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setMorePayments(Boolean morePayments) {
        this.morePayments = morePayments;
    }

    public void setPaginationId(String paginationId) {
        this.paginationId = paginationId;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
