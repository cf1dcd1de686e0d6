/*
 * Filter block for a journal query: a date range, accepted and deleted flags, and a document type
 * id, all strings. The no-argument constructor leaves every filter null.
 */
package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

public class ValviVelJournalFiltersRequest {
    @SerializedName("date_start")
    private final String dateStart;
    @SerializedName("date_end")
    private final String dateEnd;
    @SerializedName("accepted")
    private final String accepted;
    /**
     * The serialized key is "deleted".
     */
    @SerializedName("deleted")
    private final String deleted;
    @SerializedName("document_type_id")
    private final String documentTypeId;

    /**
     * Shared flag values for accepted and deleted; nothing in the class forces callers to use
     * them.
     */
    public static final String Y = "Y";
    public static final String N = "N";

    public ValviVelJournalFiltersRequest() {
        this.dateStart = null;
        this.dateEnd = null;
        this.accepted = null;
        this.deleted = null;
        this.documentTypeId = null;
    }

    /**
     * Arguments are stored unchecked, so any filter can be null while others are set.
     */
    public ValviVelJournalFiltersRequest(String dateStart,
                                                    String dateEnd,
                                                    String accepted,
                                                    String deleted,
                                                    String documentTypeId) {
        this.dateStart = dateStart;
        this.dateEnd = dateEnd;
        this.accepted = accepted;
        this.deleted = deleted;
        this.documentTypeId = documentTypeId;
    }
}
