/*
 * Lets a caller attach or detach the sink that receives queued events.
 */
package app.command;

public interface QueueApi {
    void detach();

    void attach(CommandSink sink);
}
