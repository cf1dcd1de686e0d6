// Stand-in for the Flutter embedding (io.flutter:flutter_embedding, not served): DartExecutor.
// No Dart runs here. The executor keeps two joined in-process messengers: the native one
// (getBinaryMessenger) and the one Dart would hold (getDartSideMessenger), which whoever plays
// the Dart part (a test) holds instead; what one end sends reaches the other end's handler.
package io.flutter.embedding.engine.dart;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor {

    private final End nativeSide = new End();
    private final End dartSide = new End();
    private boolean executingDart;

    public DartExecutor() {
        nativeSide.other = dartSide;
        dartSide.other = nativeSide;
    }

    public BinaryMessenger getBinaryMessenger() {
        return nativeSide;
    }

    /** The other end of the channels, where Flutter's Dart code would be. */
    public BinaryMessenger getDartSideMessenger() {
        return dartSide;
    }

    /** Marks the entrypoint as started; a second call is ignored, as in Flutter. */
    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint) {
        executingDart = true;
    }

    public boolean isExecutingDart() {
        return executingDart;
    }

    private static final class End implements BinaryMessenger {

        private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
        private End other;

        @Override
        public void send(String channel, Object message, BinaryReply callback) {
            BinaryMessageHandler handler = other.handlers.get(channel);
            BinaryReply reply = callback != null ? callback : r -> { };
            if (handler == null) {
                reply.reply(null);
            } else {
                // The handler runs inside send, on the caller's thread, and may reply before send
                // returns, where Flutter delivers messages to the other side asynchronously.
                handler.onMessage(message, reply);
            }
        }

        @Override
        public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            if (handler == null) {
                handlers.remove(channel);
            } else {
                handlers.put(channel, handler);
            }
        }
    }

    public static class DartEntrypoint {

        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("flutter_assets", "main");
        }
    }
}
