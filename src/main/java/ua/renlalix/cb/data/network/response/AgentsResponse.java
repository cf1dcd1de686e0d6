/*
 * Reply holding an error code and message from "ErrCode" and "ErrMes" beside the agent list under
 * "O"; each getter returns null for a missing key, the list included.
 */
package ua.renlalix.cb.data.network.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AgentsResponse {

    @SerializedName("ErrCode")
    private String errCode;

    @SerializedName("ErrMes")
    private String errMes;

    @SerializedName("O")
    private List<AgentResponse> agents;

    public List<AgentResponse> getAgents() {
        return agents;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMes() {
        return errMes;
    }

}
