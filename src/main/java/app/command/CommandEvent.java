package app.command;

/**
 * A navigation request queued by a CommandHost and carried out by a CommandSink.
 */
public interface CommandEvent {
}
