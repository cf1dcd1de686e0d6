/*
 * Subject facade over a serialized PublishSubject. Every Observer and query method forwards to the
 * delegate, and emit is a shorter name for onNext. Serialization lets several threads emit without
 * their calls overlapping at the observers.
 */
package subjects;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import streams.EventStream;

/**
 * Relay of one kind of event (a click, a retry). Each event goes to the observers subscribed
 * when it is emitted; nothing is replayed to later subscribers.
 */
public final class EventSubject<T> extends Subject<T> {

    /**
     * Once onError or onComplete reaches the delegate, later emits are ignored and new subscribers
     * receive only the terminal event.
     */
    private final Subject<T> delegate = PublishSubject.<T>create().toSerialized();

    /**
     * Private, so instances come only from create().
     */
    private EventSubject() {
    }

    public static <T> EventSubject<T> create() {
        return new EventSubject<>();
    }

    public void emit(T event) {
        delegate.onNext(event);
    }

    /** The subscribe side only, without the Observer methods. */
    public EventStream<T> asStream() {
        // Each call wraps the same delegate, so every stream handed out sees the same events.
        return new EventStream<>(delegate);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        delegate.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        delegate.onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        delegate.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        delegate.onError(e);
    }

    @Override
    public void onComplete() {
        delegate.onComplete();
    }

    @Override
    public boolean hasObservers() {
        return delegate.hasObservers();
    }

    @Override
    public boolean hasThrowable() {
        return delegate.hasThrowable();
    }

    @Override
    public boolean hasComplete() {
        return delegate.hasComplete();
    }

    @Override
    public Throwable getThrowable() {
        return delegate.getThrowable();
    }
}
