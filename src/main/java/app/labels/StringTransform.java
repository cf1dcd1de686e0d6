/*
 * transform turns a payment status key into its message through paymentStatusMessage.
 */
package app.labels;

public interface StringTransform {
    String paymentStatusMessage(String statusKey);

    default String transform(String input) {
        return paymentStatusMessage(input);
    }
}
