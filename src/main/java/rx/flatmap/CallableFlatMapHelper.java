/*
 * Short-cuts flat-mapping when the source is a Callable: the value is taken synchronously, mapped
 * to a SingleSource, and that source is subscribed through an Observer adapter, so the usual
 * upstream subscription is skipped.
 */
package rx.flatmap;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.functions.Function;

import io.reactivex.internal.disposables.EmptyDisposable;

import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.Callable;

import io.reactivex.internal.operators.single.SingleToObservable;

import io.reactivex.Observer;
import io.reactivex.SingleSource;

final class CallableFlatMapHelper {

    /**
     * Subscribes the observer directly when the source is a Callable and
     * returns true; returns false for any other source.
     */
    @SuppressWarnings("unchecked")
    static <T, R> boolean tryCallable(Object source, Function<? super T, ? extends SingleSource<? extends R>> mapper, Observer<? super R> s) {

        if (source instanceof Callable) {
            @SuppressWarnings("unchecked")
            Callable<T> sc = (Callable<T>)source;
            T call;

            SingleSource<? extends R> other;

            try {
                call = sc.call();
                // A null result from call maps to no inner source, so the observer receives only
                // onComplete.
                if (call != null) {
                    other = ObjectHelper.requireNonNull(mapper.apply(call), "The mapper returned a null SingleSource");
                } else {
                    other = null;
                }
            } catch (Throwable th) {
                // Fatal errors are rethrown; any other error from call or from the mapper reaches
                // the observer through EmptyDisposable.error, and true still reports the source as
                // handled.
                Exceptions.throwIfFatal(th);
                EmptyDisposable.error(th, s);
                return true;
            }

            if (other == null) {
                EmptyDisposable.complete(s);
                return true;
            }

            // SingleToObservable.create wraps the observer, so the single's success arrives as
            // onNext followed by onComplete.
            other.subscribe(SingleToObservable.create(s));
        } else {
            return false;
        }

        return true;
    }
}
