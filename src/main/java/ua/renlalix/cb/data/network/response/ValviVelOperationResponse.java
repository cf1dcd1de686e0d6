package ua.renlalix.cb.data.network.response;

import l8.JsonName;

/**
 * Base for operation responses, holding only the shared result string.
 */
public class ValviVelOperationResponse {

    @JsonName("result")
    private String result;

    public String getResult() {
        return result;
    }
}
