package app.events2;

import tc.a_2;

import ub.Observable;

/**
 * post always tags with getKey(); observeKey and postWithKey are left to subclasses.
 */
public abstract class BaseEventChannel<T> implements EventChannel<T> {

    private final a_2<EventEnvelope<T>> events = a_2.q1();

    @Override
    public void post(T value) {
        events.n(new EventEnvelope<>(getKey(), value));
    }

    @Override
    public Observable<T> observe() {
        return events.n0(EventEnvelope::getValue);
    }
}
