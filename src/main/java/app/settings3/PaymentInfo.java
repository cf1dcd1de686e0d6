/*
 * Single contract joining status text, comments and allowed actions for a payment.
 */
package app.settings3;

public interface PaymentInfo extends PaymentStatusText, PaymentComments, PaymentActions {
}
