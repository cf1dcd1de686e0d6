/*
 * Wraps a command host so callers can reach the host itself, or only the attach and detach side of
 * its queue.
 */
package app.command;

public class ActionHolder<T extends CommandHost> {

    private T value;

    private ActionHolder(T value) {
        this.value=value;
    }

    public static <T extends CommandHost> ActionHolder<T> of(T host) {
        return new ActionHolder<T>(host);
    }

    public QueueApi getQueue() {
        return value.getQueue();
    }

    public T getValue() {
        return value;
    }

}
