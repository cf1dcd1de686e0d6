package ua.renlalix.cb.data.network.response;

import l8.JsonName;

public class FeaContractAuthResponse {

    @JsonName("data")
    private Data data;

    /**
     * Returns null when data is absent, so callers never have to check data themselves.
     */
    public String getEkbIdJurStr() {
        return data == null ? null : data.getEkbIdJurStr();
    }

    static class Data {

        @JsonName("ekbIdJurStr")
        private String ekbIdJurStr;

        public String getEkbIdJurStr() {
            return ekbIdJurStr;
        }
    }
}
