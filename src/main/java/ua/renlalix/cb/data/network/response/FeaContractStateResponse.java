package ua.renlalix.cb.data.network.response;

import l8.JsonName;

public class FeaContractStateResponse {

    @JsonName("type")
    private String type;

    @JsonName("date")
    private String date;

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }
}
