/*
 * Lists four focus values, and each one carries a one-letter code that getCode returns.
 */
package app.payment.model;

public enum AgentFocus {
    EDRPOU("c"),
    NAME("n"),
    ACCOUNT("a"),
    SUM("s");

    private final String code;

    AgentFocus(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
