package app.rx.callable;

import io.reactivex.functions.Action;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import io.reactivex.exceptions.Exceptions;

public final class RunnableCompletable extends Completable {

    final Action action;

    public RunnableCompletable(Action action) {
        this.action = action;
    }

    @Override
    protected void subscribeActual(final CompletableObserver observer) {
        final Disposable disposable = Disposables.empty();
        // The observer gets the disposable before the action runs, so disposing during the run
        // suppresses onComplete and routes errors to RxJavaPlugins.onError instead of onError.
        observer.onSubscribe(disposable);
        try {
            action.run();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            if (!disposable.isDisposed()) {
                observer.onError(e);
            } else {
                RxJavaPlugins.onError(e);
            }
            return;
        }
        if (!disposable.isDisposed()) {
            observer.onComplete();
        }
    }
}
