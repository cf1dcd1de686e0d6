/*
 * Keeps one Rx subject per tag and key in a static map; postResult pushes into it and
 * observeResult reads from it, while subclasses choose the tag and, through createChannel, the
 * kind of subject.
 */
package app.event;

import java.util.HashMap;
import java.util.Map;

import callback.ResultCallback;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event pipeline named by its tag. Every instance with the same tag shares the same channels, so
 * the screen that posts a result and the screens that observe it need not hold one object.
 * Results go only to the observers subscribed when they are posted.
 */
public abstract class BaseEvent<T> implements ResultCallback<T> {

    /**
     * Entries are created on first use and never removed; every access goes through the
     * synchronized block in channel.
     */
    private static final Map<String, Subject<Object>> CHANNELS = new HashMap<>();

    public abstract String getTag();

    @Override
    public String getDefaultKey() {
        return getTag();
    }

    @Override
    public void postResult(T value, String key) {
        channel(key).onNext(value);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable<T> observeResult(String key) {
        return (Observable<T>) channel(key).hide();
    }

    protected Subject<Object> createChannel() {
        return PublishSubject.create().toSerialized();
    }

    private Subject<Object> channel(String key) {
        // Tag t with the default key gives t/t, and with key x it gives t/x.
        String name = getTag() + "/" + key;
        synchronized (CHANNELS) {
            Subject<Object> channel = CHANNELS.get(name);
            if (channel == null) {
                // The first caller for a name fixes its subject kind, so a BaseEvent and a
                // BaseValueEvent with the same tag share whichever was made first.
                channel = createChannel();
                CHANNELS.put(name, channel);
            }
            return channel;
        }
    }
}
