package ua.renlalix.cb.data.network.response;

import java.util.Collections;
import java.util.List;

import l8.c_2;

/**
 * Generic envelope; only the first element of each nested list is read.
 */
public class CreditConditionsResponse<T> {

    @c_2("r")
    private List<Conditions<T>> result;

    /**
     * Returns r[0].LoansConditionsVIPv2[0].res_data. Any missing or empty level gives an immutable
     * empty list, never null.
     */
    public List<T> getConditions() {
        if (result != null && result.size() > 0 && result.get(0).conditions != null && result.get(0).conditions.size() > 0) {
            return (result.get(0).conditions.get(0).data != null) ? result.get(0).conditions.get(0).data : Collections.<T>emptyList();
        }
        return Collections.emptyList();
    }

    static class Conditions<T> {

        @c_2("LoansConditionsVIPv2")
        private List<ResData<T>> conditions;

    }

    static class ResData<T> {

        @c_2("res_data")
        private List<T> data;

    }
}
