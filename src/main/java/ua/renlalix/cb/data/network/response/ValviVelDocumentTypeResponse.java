/*
 * Describes one document type: ids, names, codes, a favorite string and a list of form strings.
 */
package ua.renlalix.cb.data.network.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ValviVelDocumentTypeResponse {

    /**
     * Fields are package-private, so other classes in this package can read or set them directly
     * without the getters.
     */
    @SerializedName("favorite")
    String favorite;
    /**
     * forms is null, not empty, when the key is missing.
     */
    @SerializedName("forms")
    List<String> forms;
    @SerializedName("main_form_code")
    String mainFormCode;
    @SerializedName("service_code")
    String serviceCode;
    @SerializedName("type_id")
    String typeId;
    @SerializedName("type_name")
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
