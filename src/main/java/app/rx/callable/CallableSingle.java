/*
 * Turns a completing CompletableSource into a Single. When the source completes, it emits the
 * callable's result, or the default value when no callable is given. Source errors and disposal
 * pass straight through, and a null value becomes an error.
 */
package app.rx.callable;

import java.util.concurrent.Callable;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

import io.reactivex.disposables.Disposable;

import io.reactivex.exceptions.Exceptions;

public final class CallableSingle<T> extends Single<T> {

    final CompletableSource source;
    final T defaultValue;
    final Callable<? extends T> callable;

    public CallableSingle(CompletableSource source, Callable<? extends T> callable, T defaultValueIn) {
        this.source = source;
        this.defaultValue = defaultValueIn;
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        // Each subscriber gets its own observer on the source, so the callable runs once per
        // subscription.
        source.subscribe(new CallableObserver(observer));
    }

    final class CallableObserver implements CompletableObserver {

        private final SingleObserver<? super T> downstream;

        CallableObserver(SingleObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The source's disposable is passed on unchanged, so disposing the Single disposes the
            // source.
            downstream.onSubscribe(d);
        }

        @Override
        public void onComplete() {
            T v;

            Callable<? extends T> callable = CallableSingle.this.callable;
            // A non-null callable takes priority, and the default value is ignored; fatal
            // throwables are rethrown instead of being reported.
            if (callable != null) {
                try {
                    v = callable.call();
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    downstream.onError(e);
                    return;
                }
            } else {
                v = CallableSingle.this.defaultValue;
            }

            // Whether from the callable or the default, a null value is reported as a
            // NullPointerException, never as a success.
            if (v == null) {
                downstream.onError(new NullPointerException("The value supplied is null"));
            } else {
                downstream.onSuccess(v);
            }
        }
    }
}
