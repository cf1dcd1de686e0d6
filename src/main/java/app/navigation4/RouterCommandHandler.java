package app.navigation4;

import ru.terrakok.cicerone.Router;

/**
 * Forwards each command unchanged to the wrapped router; keeps no state.
 */
public class RouterCommandHandler implements PaymentsRouter {
    private final Router router;

    public RouterCommandHandler(Router router) {
        this.router = router;
    }

    @Override
    public void execute(PaymentsType command) {
        this.router.newRootScreen(command);
    }

    /**
     * The payments screen's navigator takes forward commands whose screen is a payments type.
     */
    @Override
    public void navigate(payments.PaymentsType type) {
        this.router.navigateTo(type);
    }
}
