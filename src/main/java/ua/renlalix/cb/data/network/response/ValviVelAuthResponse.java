/*
 * Holds the result string of an authorization call, with RESULT_SUCCESS as the constant offered
 * for comparing it by equals.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class ValviVelAuthResponse {

    public static final String RESULT_SUCCESS = "success";

    @SerializedName("result")
    private String result;

    public String getResult() {
        return result;
    }
}
