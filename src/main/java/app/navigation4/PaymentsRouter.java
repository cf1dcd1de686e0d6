package app.navigation4;

/**
 * Single entry point for issuing a payments command; implementations choose how it is dispatched.
 */
public interface PaymentsRouter {
    void execute(PaymentsType command);
}
