/*
 * Holds one parameter of an electronic document as three strings, an id, a name and a value, which
 * Gson maps under the keys id, name and value. The fields are final and have no setters.
 */
package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

/**
 * One numbered parameter of an electronic document (id "11" is the payment destination).
 */
public class ElectronicDocumentParameterResponse {

    @SerializedName("id")
    private final String id;
    @SerializedName("name")
    private final String name;
    @SerializedName("value")
    private final String value;

    /**
     * None of the arguments is checked, so any of them may be null.
     */
    public ElectronicDocumentParameterResponse(String id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
