/*
 * Holds a state with a code and a message; no field carries SerializedName, so Gson matches the
 * keys state, code and message by field name.
 */
package ua.renlalix.cb.data.network.response;

public class ValviVelDecryptDataStateResponse {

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
