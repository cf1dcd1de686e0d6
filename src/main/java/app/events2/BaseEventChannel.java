/*
 * Posts each value, wrapped with this channel's getKey, into a BehaviorSubject, so a new observer
 * first gets the latest value. Subclasses supply the keyed methods.
 */
package app.events2;

import io.reactivex.subjects.BehaviorSubject;

import io.reactivex.Observable;

public abstract class BaseEventChannel<T> implements EventChannel<T> {

    private final BehaviorSubject<EventEnvelope<T>> events = BehaviorSubject.create();

    @Override
    public void post(T value) {
        events.onNext(new EventEnvelope<>(getKey(), value));
    }

    @Override
    public Observable<T> observe() {
        return events.map(EventEnvelope::getValue);
    }
}
