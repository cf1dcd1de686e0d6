/*
 * Gson mapping for a nested response: r, then O, then NONDEPOSIT, then AVAILABLE, where the last
 * level maps string keys to BigDecimal amounts.
 */
package ua.renlalix.cb.utils.rest.models;

import java.math.BigDecimal;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class Balance {

    @SerializedName("r")
    private Result result;

    public static class Result {

        @SerializedName("O")
        private Object object;

        public static class Object {

            @SerializedName("NONDEPOSIT")
            private Balances nonDeposit;

            public static class Balances {

                @SerializedName("AVAILABLE")
                Map<String, BigDecimal> availableBalances;
            }
        }
    }

    public Map<String, BigDecimal> getNonDepositAvailableBalances() {

        // Any missing level yields null rather than an exception, e.g. a body with r and O but no
        // NONDEPOSIT.
        if (result != null && result.object != null && result.object.nonDeposit != null && result.object.nonDeposit.availableBalances != null) {
            return result.object.nonDeposit.availableBalances;
        } else {
            return null;
        }
    }
}
