/*
 * subscribeActual hands each observer straight to the wrapped source, so items, errors and
 * completion arrive unchanged, while whoever holds the stream has no method for pushing items into
 * it.
 */
package streams;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

/**
 * Read-only side of an event relay: it can be subscribed to, but not fed.
 */
public final class EventStream<T> extends Observable<T> {

    private final ObservableSource<T> source;

    public EventStream(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    /** Lets through the first event of each window and drops the rest, e.g. repeated taps. */
    public EventStream<T> throttle(long window, TimeUnit unit, Scheduler scheduler) {
        // Example with a 500 ms window: events at 0, 200 and 600 ms let through 0 and 600. The
        // result is wrapped again, so chained calls stay EventStream.
        return new EventStream<>(throttleFirst(window, unit, scheduler));
    }
}
