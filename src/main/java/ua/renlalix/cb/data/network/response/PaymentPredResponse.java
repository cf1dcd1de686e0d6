/*
 * Models a nested reply whose pred object carries a list of warnings, each holding only a name;
 * there are no annotations, so JSON keys must match the field names.
 */
package ua.renlalix.cb.data.network.response;

import java.util.List;

public class PaymentPredResponse {

    private Pred pred;

    public Pred getPred() {
        return pred;
    }

    public static class Pred {

        /**
         * Null, not empty, when warnings is absent.
         */
        private List<Warning> warnings;

        public List<Warning> getWarnings() {
            return warnings;
        }

        public static class Warning {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
