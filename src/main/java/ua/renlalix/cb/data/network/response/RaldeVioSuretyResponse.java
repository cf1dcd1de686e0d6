/*
 * Unwraps the LIMITS_SURETY list nested in the r array and returns only its first element. T is
 * left open, so the caller must give Gson the full parameterized type for the entries to decode as
 * T.
 */
package ua.renlalix.cb.data.network.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RaldeVioSuretyResponse<T> {

    @SerializedName("r") private List<Result<T>> r;

    /**
     * Example: r = [{LIMITS_SURETY: [a, b]}, {LIMITS_SURETY: [c]}] returns a. If r is empty, or
     * its first LIMITS_SURETY is missing or empty, null is returned even when later results hold
     * entries.
     */
    public T getLimits() {
        if (r != null && r.size() > 0) {
            if (r.get(0).limit != null && r.get(0).limit.size() > 0) {
                return r.get(0).limit.get(0);
            }
        }
        return null;
    }

    static class Result<T> {

        @SerializedName("LIMITS_SURETY") private List<T> limit;
    }
}
