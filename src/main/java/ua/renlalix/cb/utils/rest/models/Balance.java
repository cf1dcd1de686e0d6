package ua.renlalix.cb.utils.rest.models;

import java.math.BigDecimal;
import java.util.Map;

import l8.c_2;

public class Balance {

    @c_2("r")
    private Result result;

    public static class Result {

        @c_2("O")
        private Object object;

        public static class Object {

            @c_2("NONDEPOSIT")
            private Balances nonDeposit;

            public static class Balances {

                @c_2("AVAILABLE")
                Map<String, BigDecimal> availableBalances;
            }
        }
    }

    /**
     * Returns null when any level from result down to the available map is absent, so callers must
     * check for null.
     */
    public Map<String, BigDecimal> getNonDepositAvailableBalances() {

        if (result != null && result.object != null && result.object.nonDeposit != null && result.object.nonDeposit.availableBalances != null) {
            return result.object.nonDeposit.availableBalances;
        } else {
            return null;
        }
    }
}
