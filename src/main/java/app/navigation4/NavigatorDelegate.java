package app.navigation4;

import ru.terrakok.cicerone.d_2;
import ru.terrakok.cicerone.e_2;

/**
 * Passes every call straight through to the wrapped instance, adding no behavior of its own.
 */
public class NavigatorDelegate implements e_2 {
    private final e_2 delegate;

    public NavigatorDelegate(e_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a() {
        this.delegate.a();
    }

    @Override
    public void b(d_2 commands) {
        this.delegate.b(commands);
    }
}
