/*
 * Bridges an androidx Lifecycle into an RxJava Observer. The listener is a
 * DefaultLifecycleObserver, and each of its six callbacks pushes the matching Lifecycle.Event to
 * the observer. Disposal comes from MainThreadDisposable, which runs onDispose on the main thread,
 * and onDispose removes the listener from the lifecycle. The constructor does not register the
 * listener, so the creator must add it to the lifecycle with addObserver.
 */
package ua.renlalix.cb.presentation.utils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observer;

/**
 * Forwards each lifecycle callback as a Lifecycle.Event to the observer until this listener is
 * disposed.
 */
class LifecycleEventListener extends io.reactivex.android.MainThreadDisposable implements DefaultLifecycleObserver {
    /**
     * Only onNext is ever called on this observer; nothing here completes it or reports an error
     * to it.
     */
    private Observer<? super Lifecycle.Event> observer;
    private Lifecycle lifecycle;

    /**
     * The lifecycle is kept so that onDispose can unregister from the same lifecycle the listener
     * was added to.
     */
    LifecycleEventListener(Observer<? super Lifecycle.Event> observer, Lifecycle lifecycle) {
        this.observer = observer;
        this.lifecycle = lifecycle;
    }

    @Override
    protected void onDispose() {
        // Disposing unregisters this observer from the lifecycle, so no further callbacks arrive.
        lifecycle.removeObserver(this);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        // Callbacks that arrive after disposal are dropped rather than forwarded.
        if (!isDisposed())
            observer.onNext(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        if (!isDisposed())
            observer.onNext(Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        if (!isDisposed())
            observer.onNext(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        if (!isDisposed())
            observer.onNext(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        if (!isDisposed())
            observer.onNext(Lifecycle.Event.ON_START);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        if (!isDisposed())
            observer.onNext(Lifecycle.Event.ON_STOP);
    }
}
