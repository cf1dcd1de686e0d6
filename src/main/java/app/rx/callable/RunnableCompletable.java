package app.rx.callable;

import ac.Action;

import qc.RxJavaPlugins;

import ub.Completable;
import ub.CompletableObserver;

import yb.Disposable;
import yb.Disposables;

import zb.Exceptions;

public final class RunnableCompletable extends Completable {

    final Action action;

    public RunnableCompletable(Action action) {
        this.action = action;
    }

    @Override
    protected void subscribeActual(final CompletableObserver observer) {
        final Disposable disposable = Disposables.b();
        // The observer gets the disposable before the action runs, so disposing during the run
        // suppresses onComplete and routes errors to RxJavaPlugins.s instead of onError.
        observer.onSubscribe(disposable);
        try {
            action.run();
        } catch (Throwable e) {
            Exceptions.b(e);
            if (!disposable.isDisposed()) {
                observer.onError(e);
            } else {
                RxJavaPlugins.s(e);
            }
            return;
        }
        if (!disposable.isDisposed()) {
            observer.onComplete();
        }
    }
}
