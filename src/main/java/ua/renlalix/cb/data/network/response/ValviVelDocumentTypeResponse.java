package ua.renlalix.cb.data.network.response;

import java.util.List;

import l8.JsonName;

/**
 * Fields are package-private rather than private; favorite and forms are taken as sent, and forms
 * may be null.
 */
public class ValviVelDocumentTypeResponse {

    @JsonName("favorite")
    String favorite;
    @JsonName("forms")
    List<String> forms;
    @JsonName("main_form_code")
    String mainFormCode;
    @JsonName("service_code")
    String serviceCode;
    @JsonName("type_id")
    String typeId;
    @JsonName("type_name")
    String typeName;

    public String getFavorite() {
        return favorite;
    }

    public List<String> getForms() {
        return forms;
    }

    public String getMainFormCode() {
        return mainFormCode;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
