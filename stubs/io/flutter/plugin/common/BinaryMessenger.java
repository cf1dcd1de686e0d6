// Stand-in for the Flutter embedding (io.flutter:flutter_embedding, not served): BinaryMessenger.
// The real one carries encoded bytes to the Dart isolate; this one hands the message objects
// in-process to the handler set on the other end of the same channel name (see DartExecutor).
package io.flutter.plugin.common;

/**
 * One end of a set of named channels: what is sent here reaches the handler that the other end
 * set for the channel.
 */
public interface BinaryMessenger {

    /**
     * Sends a message to the other end; the callback (may be null) gets its reply, or null when
     * the other end has no handler for the channel.
     */
    void send(String channel, Object message, BinaryReply callback);

    /** Sets the handler for messages arriving on the channel; null removes it. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {

        void onMessage(Object message, BinaryReply reply);
    }

    interface BinaryReply {

        void reply(Object reply);
    }
}
