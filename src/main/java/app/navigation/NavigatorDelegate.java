package app.navigation;

import ru.terrakok.cicerone.d_2;
import ru.terrakok.cicerone.e_2;

// Forwards both calls to the wrapped instance.
public class NavigatorDelegate implements e_2 {

    private final e_2 delegate;

    public NavigatorDelegate(e_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a() {
        delegate.a();
    }

    @Override
    public void b(d_2 command) {
        delegate.b(command);
    }
}
