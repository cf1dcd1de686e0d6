/*
 * Parses a success flag and a page of contract records under data, exposing the list, total and
 * offset with defaults of an empty list and 0 when parts are missing.
 */
package ua.renlalix.cb.data.network.response;

import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TelteTorResponse {

    @SerializedName("data")
    private Data data;

    @SerializedName("success")
    private boolean success;

    public List<FeaContractResponse> getExchangeContracts() {
        // Checks both data and contracts for null, so callers always get a list; the empty
        // fallback cannot be modified.
        return data != null && data.contracts != null ? data.contracts : Collections.emptyList();
    }

    /**
     * Returns 0 both without data and when the offset key is absent, because the field is a
     * primitive int.
     */
    public int getOffset() {
        return data != null ? data.offset : 0;
    }

    public int getTotal() {
        return data != null ? data.total : 0;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class Data {

        @SerializedName("contracts")
        private List<FeaContractResponse> contracts;

        @SerializedName("total")
        private int total;

        @SerializedName("offset")
        private int offset;
    }
}
