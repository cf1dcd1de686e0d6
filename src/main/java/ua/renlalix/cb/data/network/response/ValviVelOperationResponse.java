/*
 * Base class holding the result string shared by the operation responses that extend it.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class ValviVelOperationResponse {

    @SerializedName("result")
    private String result;

    public String getResult() {
        return result;
    }
}
