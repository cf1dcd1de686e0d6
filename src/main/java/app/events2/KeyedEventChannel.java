package app.events2;

import tc.b_2;

import ub.Observable;

public abstract class KeyedEventChannel<T> implements EventChannel<T> {

    private final b_2<EventEnvelope<T>> events = b_2.q1();

    @Override
    public void post(T value) {
        events.n(new EventEnvelope<>(getKey(), value));
    }

    @Override
    public Observable<T> observe() {
        return events.n0(EventEnvelope::getValue);
    }

    @Override
    public Observable<T> observeKey(String key) {
        // The filter calls equals on the envelope's key, so envelope keys must be non-null.
        return events.S(envelope -> envelope.getKey().equals(key)).
                n0(EventEnvelope::getValue);
    }

    @Override
    public void postWithKey(T value, String key) {
        // Unlike post, this tags with the given key instead of getKey().
        events.n(new EventEnvelope<T>(key, value));
    }
}
