/*
 * Immutable pair of a key and a value, passed through the channels' subjects so observers can
 * filter by key.
 */
package app.events2;

public class EventEnvelope<T> {
    private final String key;
    private final T value;

    public EventEnvelope(String key, T value) {
        this.key = key;
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
}
