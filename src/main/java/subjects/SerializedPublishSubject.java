/*
 * Has the same forwarding shape as EventSubject: each Subject method hands off to a serialized
 * PublishSubject, so concurrent onNext calls reach observers one at a time.
 */
package subjects;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Relay of view events (clicks, selections, requests). Each item goes to the observers subscribed
 * when it is sent; nothing is replayed to later subscribers.
 */
public final class SerializedPublishSubject<T> extends Subject<T> {

    /**
     * After a terminal event the delegate ignores further items, and late subscribers receive only
     * that error or completion.
     */
    private final Subject<T> delegate = PublishSubject.<T>create().toSerialized();

    private SerializedPublishSubject() {
    }

    public static <T> SerializedPublishSubject<T> create() {
        // The only way to get an instance, since the constructor is private.
        return new SerializedPublishSubject<>();
    }

    /** The subscribe side only, without the Observer methods. */
    public Observable<T> asObservable() {
        // hide() returns a plain Observable that cannot be cast back to the Subject, so holders
        // cannot send items through it.
        return delegate.hide();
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
