/*
 * Carries a single reference string that Gson serializes under the key ref.
 */
package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

public class FeaContractResumeRequest {
    @SerializedName(value = "ref")
    private final String ref;

    public FeaContractResumeRequest(String ref) {
        this.ref = ref;
    }
}
