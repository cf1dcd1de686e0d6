package ua.renlalix.cb.data.network.response;

import l8.JsonName;

/**
 * One journal entry. Flag fields such as deleted, needDecrypt and unseen are strings that are
 * compared with Y or N rather than with booleans.
 */
public class ValviVelDocumentResponse{

    /**
     * The flag values used by this response; any other value, including null, matches neither
     * constant.
     */
    public static final String Y = "Y";
    public static final String N = "N";

    @JsonName("deleted")
    private String deleted;
    @JsonName("document_date")
    private String documentDate;
    @JsonName("document_id")
    private String documentId;
    @JsonName("document_type_id")
    private String documentTypeId;
    @JsonName("document_type_name")
    private String documentTypeName;
    @JsonName("main_form_code")
    private String mainFormCode;
    @JsonName("need_decrypt")
    private String needDecrypt;
    @JsonName("period_title")
    private String periodTitle;
    @JsonName("service_code")
    private String serviceCode;
    @JsonName("service_name")
    private String serviceName;
    @JsonName("stage_code")
    private String stageCode;
    @JsonName("stage_name")
    private String stageName;
    @JsonName("unseen")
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
