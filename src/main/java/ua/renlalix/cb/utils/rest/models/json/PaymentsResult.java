/*
 * Payments page with meta and pagination, the payments keyed by the property names of the
 * "payments" JSON object. emptyResult gives a placeholder whose parts are all non-null.
 */
package ua.renlalix.cb.utils.rest.models.json;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

import ua.renlalix.cb.utils.rest.models.Meta;
import ua.renlalix.cb.utils.rest.models.Pagination;
import ua.renlalix.cb.utils.rest.models.Payment;

public class PaymentsResult {

    @SerializedName("meta")
    private Meta meta;

    /**
     * Package-private, unlike its siblings, which lets code in this package read or set it
     * directly.
     */
    @SerializedName("pagination")
    Pagination pagination;

    @SerializedName("payments")
    private Map<String, Payment> payments;

    /**
     * Callers can read meta, pagination and an empty, mutable payments map from this without null
     * checks.
     */
    public static PaymentsResult emptyResult() {
        final PaymentsResult result = new PaymentsResult();
        result.pagination = new Pagination();
        result.meta = new Meta();
        result.payments = new HashMap<>();
        return result;
    }

    public Meta getMeta() {
        return meta;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public Map<String, Payment> getPayments() {
        return payments;
    }

}
