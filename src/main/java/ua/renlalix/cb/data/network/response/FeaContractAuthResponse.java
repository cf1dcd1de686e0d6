/*
 * Unwraps a JSON object whose single string sits under data.ekbIdJurStr and exposes it through one
 * null-tolerant getter.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class FeaContractAuthResponse {

    @SerializedName("data")
    private Data data;

    /**
     * Returns null both when the data object is absent and when it lacks the key, so a null result
     * alone does not tell which case occurred.
     */
    public String getEkbIdJurStr() {
        return data == null ? null : data.getEkbIdJurStr();
    }

    static class Data {

        @SerializedName("ekbIdJurStr")
        private String ekbIdJurStr;

        public String getEkbIdJurStr() {
            return ekbIdJurStr;
        }
    }
}
