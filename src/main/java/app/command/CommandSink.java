/*
 * Receives each batch of events in one call, in the order sent.
 */
package app.command;

public interface CommandSink {
    public void process(CommandEvent[] events);
}
