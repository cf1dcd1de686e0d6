/*
 * Forwards every Disposable and DisposableContainer call to one private CompositeDisposable, so an
 * instance can collect subscriptions and dispose of them all at once.
 */
package app.core;

public class DisposableDelegate implements io.reactivex.disposables.Disposable, io.reactivex.internal.disposables.DisposableContainer {

    private final io.reactivex.disposables.CompositeDisposable delegate = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public boolean delete(io.reactivex.disposables.Disposable d) {
        return delegate.delete(d);
    }

    /**
     * Unlike delete, remove also disposes the item it takes out of the container.
     */
    @Override
    public boolean remove(io.reactivex.disposables.Disposable d) {
        return delegate.remove(d);
    }

    @Override
    public boolean add(io.reactivex.disposables.Disposable d) {
        return delegate.add(d);
    }

    @Override
    public void dispose() {
        delegate.dispose();
    }

    @Override
    public boolean isDisposed() {
        return delegate.isDisposed();
    }
}
