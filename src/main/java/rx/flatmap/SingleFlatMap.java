/*
 * Implements a switch-style flat map for RxJava 2 Observables. FlatMapMainObserver receives
 * upstream items, holds at most one FlatMapInnerObserver in its inner reference, and routes every
 * inner success, inner error and upstream termination into drain. drain is a serialized loop
 * guarded by the observer's own AtomicInteger, so only one thread emits downstream at a time.
 * Errors from the upstream and inner paths gather in one AtomicThrowable. For example, if items A
 * then B map to singles, B's arrival disposes A's single, so only B's value is emitted, and
 * onComplete follows once the upstream has completed.
 */
package rx.flatmap;

import io.reactivex.internal.util.AtomicThrowable;

import io.reactivex.disposables.Disposable;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.functions.Function;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

/**
 * Maps each upstream item to a SingleSource and relays the success value of
 * the latest one only; a new item disposes the previous inner source. With
 * delayErrors set, errors are held back until the upstream and the current
 * inner source have terminated.
 *
 * @param <T> the upstream value type
 * @param <R> the result type
 */
public final class SingleFlatMap<T, R> extends Observable<R> {

    final Observable<T> source;

    final Function<? super T, ? extends SingleSource<? extends R>> mapper;

    final boolean delayErrors;

    public SingleFlatMap(Observable<T> source, Function<? super T, ? extends SingleSource<? extends R>> mapper, boolean delayErrors) {
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }


    @Override
    protected void subscribeActual(Observer<? super R> downstream) {

        // When the source implements Callable, the helper handles the whole subscription
        // synchronously, and the main observer is never created.
        if (!CallableFlatMapHelper.<T, R>tryCallable(source, mapper, downstream)) {
            source.subscribe(new FlatMapMainObserver<T, R>(downstream, mapper, delayErrors));
        }
    }

    /**
     * The AtomicInteger base is the work-in-progress counter for drain, and the class itself is
     * the Disposable handed downstream.
     */
    static final class FlatMapMainObserver<T, R>
            extends AtomicInteger
            implements Observer<T>, Disposable {

        private static final long serialVersionUID = -5402190102429853762L;

        final Observer<? super R> downstream;

        final Function<? super T, ? extends SingleSource<? extends R>> mapper;

        final boolean delayErrors;

        final AtomicThrowable errors;

        final AtomicReference<FlatMapInnerObserver<R>> inner;

        volatile boolean cancelled;

        volatile boolean done;

        Disposable upstream;

        // Marks the inner slot as closed so that no further inner source is subscribed
        static final FlatMapInnerObserver<Object> CANCELLED = new FlatMapInnerObserver<>(null);

        FlatMapMainObserver(Observer<? super R> downstream, Function<? super T, ? extends SingleSource<? extends R>> mapper, boolean delayErrors) {
            this.downstream = downstream;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.errors = new AtomicThrowable();
            this.inner = new AtomicReference<FlatMapInnerObserver<R>>();
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        void disposeInner() {
            // Swapping in CANCELLED disposes the current inner and also stops the compare-and-set
            // loop in onNext from installing any later one.
            FlatMapInnerObserver<R> current = inner.getAndSet((FlatMapInnerObserver) CANCELLED);
            if (current != null && current != CANCELLED) {
                current.dispose2();
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public void onNext(T value) {

            // The previous inner is disposed before mapping, so its result can no longer arrive
            // after the new item.
            FlatMapInnerObserver<R> current = inner.get();
            if (current != null) {
                current.dispose2();
            }

           SingleSource<? extends R> single;

            try {
                single = ObjectHelper.requireNonNull(mapper.apply(value), "The mapper returned a null SingleSource");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                upstream.dispose();
                // Closing the inner slot prevents any later inner subscription before the error is
                // reported through onError.
                inner.getAndSet((FlatMapInnerObserver) CANCELLED);
                onError(ex);
                return;
            }

            FlatMapInnerObserver<R> inner = new FlatMapInnerObserver<R>(this);
            // The loop retries when another thread changed the slot between get and compareAndSet,
            // and gives up without subscribing once the slot holds CANCELLED.
            for (;;) {
                current = this.inner.get();
                if (current == CANCELLED) {
                    break;
                }
                if (this.inner.compareAndSet(current, inner)) {
                    single.subscribe(inner);
                    break;
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // addThrowable fails once the container has been terminated, so a late error goes to
            // RxJavaPlugins instead of downstream.
            if (errors.addThrowable(e)) {
                if (!delayErrors) {
                    disposeInner();
                }
                done = true;
                drain();
            } else {
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            done = true;
            drain();
        }

        void innerError(FlatMapInnerObserver<R> sender, Throwable ex) {
            // Only the inner that is still current may report; an error from a replaced or
            // disposed inner goes to RxJavaPlugins. With delayErrors the upstream keeps running,
            // and drain reports the error after termination.
            if (inner.compareAndSet(sender, null)) {
                if (errors.addThrowable(ex)) {
                    if (!delayErrors) {
                        upstream.dispose();
                        disposeInner();
                    }
                    drain();
                    return;
                }
            }
            RxJavaPlugins.onError(ex);
        }

        @Override
        public void dispose() {
            cancelled = true;
            upstream.dispose();
            disposeInner();
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        void drain() {
            // A nonzero counter means another thread is already draining; the increment tells that
            // thread to loop again, so this call returns.
            if (getAndIncrement() != 0) {
                return;
            }

            final Observer<? super R> downstream = this.downstream;
            final AtomicThrowable errors = this.errors;
            final AtomicReference<FlatMapInnerObserver<R>> inner = this.inner;

            int missed = 1;

            for (;;) {

                for (;;) {
                    if (cancelled) {
                        return;
                    }

                    // Without delayErrors the first stored error ends the stream at once, even if
                    // an inner value is pending.
                    if (errors.get() != null && !delayErrors) {
                        downstream.onError(errors.terminate());
                        return;
                    }

                    boolean d = done;
                    FlatMapInnerObserver<R> inr = inner.get();
                    // CANCELLED counts as empty, so after an upstream error or disposeInner the
                    // stream can finish once done is set.
                    boolean empty = inr == null || inr == CANCELLED;

                    if (d && empty) {
                        Throwable ex = errors.terminate();
                        if (ex != null) {
                            downstream.onError(ex);
                        } else {
                            downstream.onComplete();
                        }
                        return;
                    }

                    // The inner has not succeeded yet, so nothing is emitted until its onSuccess
                    // calls drain again.
                    if (empty || inr.item == null) {
                        break;
                    }

                    // Clearing the slot before emitting keeps the same value from being sent
                    // twice, and lets a later done check see the slot as empty.
                    inner.compareAndSet(inr, null);

                    downstream.onNext(inr.item);
                }

                // Subtracting the handled passes shows whether drain was requested meanwhile; zero
                // means no work is left.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        static final class FlatMapInnerObserver<R>
                extends AtomicReference<Disposable>
                implements SingleObserver<R> {

            private static final long serialVersionUID = 8042919737683345351L;

            final FlatMapMainObserver<?, R> parent;

            /**
             * onSuccess writes this before calling parent.drain, so the volatile read in drain
             * sees the value.
             */
            volatile R item;

            FlatMapInnerObserver(FlatMapMainObserver<?, R> parent) {
                this.parent = parent;
            }

            void dispose2() {
                DisposableHelper.dispose(this);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // setOnce keeps only the first Disposable, which dispose2 can later cancel through
                // this reference.
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public void onSuccess(R value) {
                item = value;
                parent.drain();
            }

            @Override
            public void onError(Throwable ex) {
                parent.innerError(this, ex);
            }
        }
    }
}
