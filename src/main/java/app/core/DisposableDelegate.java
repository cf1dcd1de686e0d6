package app.core;

/**
 * Forwards every disposable container operation to one internal container.
 */
public class DisposableDelegate implements yb.b_2, bc.a_2 {

    private final yb.a_2 delegate = new yb.a_2();

    @Override
    public boolean a(yb.b_2 d) {
        return delegate.a(d);
    }

    @Override
    public boolean b(yb.b_2 d) {
        return delegate.b(d);
    }

    @Override
    public boolean c(yb.b_2 d) {
        return delegate.c(d);
    }

    @Override
    public void dispose() {
        delegate.dispose();
    }

    @Override
    public boolean h() {
        return delegate.h();
    }
}
