/*
 * Turns a Single into an Observable. It subscribes to the Single, passes the success value to
 * mapper, and subscribes the returned ObservableSource with the same observer, whose events then
 * go downstream. Errors from the Single, the mapper or the inner source all end the stream through
 * onError. One FlatMapObserver carries both stages and holds the current upstream Disposable, so
 * disposing downstream cancels whichever stage is running.
 */
package rx.flatmap;

import io.reactivex.disposables.Disposable;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.functions.Function;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

/**
 * Waits for the Single's value, maps it to an ObservableSource, then relays that source's events
 * downstream.
 */
public final class SingleFlatMapObservable<T, R> extends Observable<R> {

    final SingleSource<T> source;

    final Function<? super T, ? extends ObservableSource<? extends R>> mapper;

    public SingleFlatMapObservable(SingleSource<T> source, Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        this.source = source;
        this.mapper = mapper;
    }


    @Override
    protected void subscribeActual(Observer<? super R> downstream) {

        // Each subscription gets its own FlatMapObserver, so the Observable can be subscribed many
        // times.
        FlatMapObserver<T, R> parent = new FlatMapObserver<T, R>(downstream, mapper);
        // Downstream gets the disposable before the Single is subscribed, so it can dispose before
        // any value arrives.
        downstream.onSubscribe(parent);

        source.subscribe(parent);
    }

    /**
     * One object observes the Single first and the mapped ObservableSource after it. Both hand
     * their Disposable to this reference.
     */
    static final class FlatMapObserver<T, R>
            extends AtomicReference<Disposable>
            implements Observer<R>, SingleObserver<T>, Disposable {

        private static final long serialVersionUID = -8948264376121066672L;

        final Observer<? super R> downstream;

        final Function<? super T, ? extends ObservableSource<? extends R>> mapper;

        FlatMapObserver(Observer<? super R> downstream, Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        /**
         * Serves both the Single's error and the mapped source's error.
         */
        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // replace swaps in the new Disposable without disposing the old one. The Single has
            // already succeeded by the time the mapped source subscribes.
            DisposableHelper.replace(this, d);
        }

        @Override
        public void dispose() {
            // Disposes the stored Disposable and marks the reference disposed, so a Disposable
            // handed over later is disposed as it arrives.
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            // Reads the reference's current value. After dispose it holds the disposed marker, so
            // this stays true.
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onNext(R t) {
            downstream.onNext(t);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onSuccess(T value) {
            ObservableSource<? extends R> p;

            try {
                p = ObjectHelper.requireNonNull(mapper.apply(value), "The mapper returned a null Publisher");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // A mapper that throws or returns null ends the stream with this error, and no
                // inner source is subscribed.
                downstream.onError(ex);
                return;
            }

            // The same object observes the inner source: its onSubscribe stores the inner
            // Disposable, and onNext and onComplete pass its events downstream.
            p.subscribe(this);
        }
    }
}
