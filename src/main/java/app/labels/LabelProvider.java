/*
 * Declares a card title and a card-info error text; getDefaultLabel and getErrorMessage forward to
 * them.
 */
package app.labels;

public interface LabelProvider {
    String agentYourCardTitle();

    String cardInfoErrorMessage(String errorCode);
    default String getDefaultLabel() {
        return agentYourCardTitle();
    }

    default String getErrorMessage(String errorCode) {
        return cardInfoErrorMessage(errorCode);
    }
}
