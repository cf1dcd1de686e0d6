package app.core;

/**
 * Forwards every disposable container operation to one internal container.
 */
public class DisposableDelegate implements io.reactivex.disposables.Disposable, io.reactivex.internal.disposables.DisposableContainer {

    private final io.reactivex.disposables.CompositeDisposable delegate = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public boolean a(io.reactivex.disposables.Disposable d) {
        return delegate.a(d);
    }

    @Override
    public boolean b(io.reactivex.disposables.Disposable d) {
        return delegate.b(d);
    }

    @Override
    public boolean c(io.reactivex.disposables.Disposable d) {
        return delegate.add(d);
    }

    @Override
    public void dispose() {
        delegate.dispose();
    }

    @Override
    public boolean h() {
        return delegate.isDisposed();
    }
}
