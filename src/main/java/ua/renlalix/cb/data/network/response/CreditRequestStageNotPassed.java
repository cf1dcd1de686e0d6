/*
 * Stage built in code through its constructor instead of parsed from JSON; both values are final
 * and are set once.
 */
package ua.renlalix.cb.data.network.response;

public class CreditRequestStageNotPassed implements CreditRequestStage {

    private final CreditRequestState externalState;
    private final String daysCount;

    public CreditRequestStageNotPassed(CreditRequestState externalState, String daysCount) {
        this.externalState = externalState;
        this.daysCount = daysCount;
    }

    @Override
    public String getDate() {
        // The day count text is returned through getDate, so interface callers get it in the same
        // place where a parsed stage gives its date string.
        return daysCount;
    }

    @Override
    public CreditRequestState getExternalState() {
        return externalState;
    }
}
