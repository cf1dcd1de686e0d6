/*
 * Digs through a nested reply to return one list of T.
 */
package ua.renlalix.cb.data.network.response;

import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CreditConditionsResponse<T> {

    @SerializedName("r")
    private List<Conditions<T>> result;

    /**
     * Takes only the first element at each level. For
     * r=[{LoansConditionsVIPv2:[{res_data:[a,b]},{res_data:[c]}]}] it returns [a,b] and ignores c.
     * Any null or empty level gives an empty list, never null.
     */
    public List<T> getConditions() {
        if (result != null && result.size() > 0 && result.get(0).conditions != null && result.get(0).conditions.size() > 0) {
            return (result.get(0).conditions.get(0).data != null) ? result.get(0).conditions.get(0).data : Collections.<T>emptyList();
        }
        return Collections.emptyList();
    }

    /**
     * T is erased at run time, so Gson knows the element type only when the full parameterized
     * type is passed in when parsing.
     */
    static class Conditions<T> {

        @SerializedName("LoansConditionsVIPv2")
        private List<ResData<T>> conditions;

    }

    static class ResData<T> {

        @SerializedName("res_data")
        private List<T> data;

    }
}
