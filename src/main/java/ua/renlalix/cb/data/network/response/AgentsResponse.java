package ua.renlalix.cb.data.network.response;

import java.util.List;

import l8.c_2;

/**
 * errCode and errMes arrive alongside the agents list, which is read from the key O.
 */
public class AgentsResponse {

    @c_2("ErrCode")
    private String errCode;

    @c_2("ErrMes")
    private String errMes;

    /**
     * agents is null when the O key is absent, so callers should check before iterating.
     */
    @c_2("O")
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
