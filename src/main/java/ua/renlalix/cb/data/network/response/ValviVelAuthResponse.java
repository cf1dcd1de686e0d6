package ua.renlalix.cb.data.network.response;

import l8.JsonName;

public class ValviVelAuthResponse {

    /**
     * Compare getResult() with this constant to tell a successful authorization from any other
     * outcome.
     */
    public static final String RESULT_SUCCESS = "success";

    @JsonName("result")
    private String result;

    public String getResult() {
        return result;
    }
}
