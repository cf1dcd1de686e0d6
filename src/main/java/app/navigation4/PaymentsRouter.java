package app.navigation4;

/**
 * Single entry point for issuing a payments command; implementations choose how it is dispatched.
 */
public interface PaymentsRouter {
    void execute(PaymentsType command);

    /** Shows the payments of the given type (tab) in the payments screen. */
    void navigate(payments.PaymentsType type);

    default void open(payments.PaymentsType type) {
        navigate(type);
    }
}
