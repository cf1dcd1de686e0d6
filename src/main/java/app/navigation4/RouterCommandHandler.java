package app.navigation4;

import ru.terrakok.cicerone.f_2;

/**
 * Forwards each command unchanged to the wrapped router; keeps no state.
 */
public class RouterCommandHandler implements PaymentsRouter {
    private final f_2 router;

    public RouterCommandHandler(f_2 router) {
        this.router = router;
    }

    @Override
    public void execute(PaymentsType command) {
        this.router.h(command);
    }
}
