/*
 * Immutable address of four strings (postIndex, region, city, street), each serialized under the
 * same key. The invoice subject response nests it as its jurAddress.
 */
package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

public class InvoiceAddressRequest {

    @SerializedName("postIndex")
    private final String postIndex;
    @SerializedName("region")
    private final String region;
    @SerializedName("city")
    private final String city;
    @SerializedName("street")
    private final String street;

    /**
     * Arguments are stored in parameter order with no checks, so null parts stay null.
     */
    public InvoiceAddressRequest(String postIndex, String region, String city, String street) {
        this.postIndex = postIndex;
        this.region = region;
        this.city = city;
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public String getPostIndex() {
        return postIndex;
    }

    public String getRegion() {
        return region;
    }

    public String getStreet() {
        return street;
    }
}
