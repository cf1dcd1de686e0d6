/*
 * Each subclass owns one queue; send hands events to it for the attached sink or for later
 * delivery.
 */
package app.command;

public abstract class CommandHost {
    private CommandQueue queue=new CommandQueue();

    protected void send(CommandEvent... events) {
        queue.dispatch(events);
    }

    public CommandQueue getQueue() {
        return queue;
    }
}
