/*
 * A name paired with an untyped value. The value is kept as a Gson JsonElement, so strings,
 * numbers, objects and arrays all parse, and callers must check its kind before reading it.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.JsonElement;

import com.google.gson.annotations.SerializedName;

public class CreditOrderDetailsSecondResponse {

    @SerializedName("name") private String name;
    @SerializedName("value") private JsonElement value;

    public String getName() {
        return name;
    }

    public JsonElement getValue() {
        return value;
    }
}
