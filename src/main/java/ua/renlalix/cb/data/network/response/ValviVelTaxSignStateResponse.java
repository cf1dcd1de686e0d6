/*
 * Holds a state with a code and a message matched by field name, the same shape as the
 * decrypt-data state response.
 */
package ua.renlalix.cb.data.network.response;

public class ValviVelTaxSignStateResponse {

    private State state;

    public State getState() {
        return state;
    }

    public static class State {
        private String code;
        private String message;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
