/*
 * Maps one journal entry from snake_case JSON keys to camelCase fields, all kept as strings,
 * including the ids, the date and the flag-like values.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class ValviVelDocumentResponse{

    /**
     * Fields such as deleted, needDecrypt and unseen are Strings, so any test against these
     * constants must use equals, and a null field from a missing key matches neither.
     */
    public static final String Y = "Y";
    public static final String N = "N";

    @SerializedName("deleted")
    private String deleted;
    /**
     * The document date is an unparsed string, and no format is enforced here.
     */
    @SerializedName("document_date")
    private String documentDate;
    /**
     * Ids stay strings, so sorting or comparing them is textual: "10" sorts before "9".
     */
    @SerializedName("document_id")
    private String documentId;
    @SerializedName("document_type_id")
    private String documentTypeId;
    @SerializedName("document_type_name")
    private String documentTypeName;
    /**
     * Uses the same main_form_code key as the document type response.
     */
    @SerializedName("main_form_code")
    private String mainFormCode;
    @SerializedName("need_decrypt")
    private String needDecrypt;
    @SerializedName("period_title")
    private String periodTitle;
    @SerializedName("service_code")
    private String serviceCode;
    @SerializedName("service_name")
    private String serviceName;
    @SerializedName("stage_code")
    private String stageCode;
    @SerializedName("stage_name")
    private String stageName;
    @SerializedName("unseen")
    private String unseen;


    public String getDeleted() {
        return deleted;
    }

    public String getDocumentDate() {
        return documentDate;
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getDocumentTypeId() {
        return documentTypeId;
    }

    public String getDocumentTypeName() {
        return documentTypeName;
    }

    public String getMainFormCode() {
        return mainFormCode;
    }

    public String getNeedDecrypt() {
        return needDecrypt;
    }

    public String getPeriodTitle() {
        return periodTitle;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getStageCode() {
        return stageCode;
    }

    public String getStageName() {
        return stageName;
    }

    public String getUnseen() {
        return unseen;
    }
}
