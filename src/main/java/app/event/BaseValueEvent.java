/*
 * Swaps the channel's subject for a serialized BehaviorSubject; the rest of the pipeline is
 * inherited from BaseEvent unchanged.
 */
package app.event;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

/**
 * Event pipeline that keeps the last posted value: a screen that starts observing later still
 * receives it.
 */
public abstract class BaseValueEvent<T> extends BaseEvent<T> {

    @Override
    protected Subject<Object> createChannel() {
        return BehaviorSubject.create().toSerialized();
    }
}
