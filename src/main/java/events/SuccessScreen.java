package events;

/**
 * Sent when a credit repayment has been sent successfully.
 */
public class SuccessScreen {
}
