/*
 * Wraps each value with a key, either this channel's getKey or one the caller passes, and pushes
 * it into a PublishSubject. Observers see only values posted after they subscribe.
 */
package app.events2;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public abstract class KeyedEventChannel<T> implements EventChannel<T> {

    private final PublishSubject<EventEnvelope<T>> events = PublishSubject.create();

    @Override
    public void post(T value) {
        events.onNext(new EventEnvelope<>(getKey(), value));
    }

    @Override
    public Observable<T> observe() {
        return events.map(EventEnvelope::getValue);
    }

    @Override
    public Observable<T> observeKey(String key) {
        // Calls equals on each envelope's key, so every posted key must be non-null or this filter
        // throws.
        return events.filter(envelope -> envelope.getKey().equals(key)).
                map(EventEnvelope::getValue);
    }

    @Override
    public void postWithKey(T value, String key) {
        events.onNext(new EventEnvelope<T>(key, value));
    }
}
