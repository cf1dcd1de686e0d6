// Stand-in for the Flutter embedding (io.flutter:flutter_embedding, not served): EventChannel.
// Same protocol as Flutter's: the listening end sends "listen"/"cancel" method calls, the stream
// side sends each event as a message on the channel (null for the end of the stream).
package io.flutter.plugin.common;

/**
 * A stream of events from the StreamHandler set here to the other end while it listens.
 */
public class EventChannel {

    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(final StreamHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        new MethodChannel(messenger, name).setMethodCallHandler((call, result) -> {
            if ("listen".equals(call.method)) {
                // Flutter's EventChannel first calls onCancel(null) when a second listen arrives,
                // and drops events from a sink that has ended or been replaced; this stub does
                // neither.
                handler.onListen(call.arguments, new EventSink() {
                    @Override
                    public void success(Object event) {
                        messenger.send(name, new MethodChannel.Success(event), null);
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        messenger.send(name, new FlutterException(errorCode, errorMessage, errorDetails), null);
                    }

                    @Override
                    public void endOfStream() {
                        messenger.send(name, null, null);
                    }
                });
                result.success(null);
            } else if ("cancel".equals(call.method)) {
                // Flutter answers a cancel with an error when no stream is active; this stub
                // always succeeds.
                handler.onCancel(call.arguments);
                result.success(null);
            } else {
                result.notImplemented();
            }
        });
    }

    /**
     * The listening end (Dart's receiveBroadcastStream): asks the stream side to start and hands
     * its events to the sink.
     */
    public void receiveBroadcastStream(Object arguments, final EventSink sink) {
        messenger.setMessageHandler(name, (message, reply) -> {
            if (message == null) {
                sink.endOfStream();
            } else if (message instanceof FlutterException) {
                FlutterException e = (FlutterException) message;
                sink.error(e.code, e.getMessage(), e.details);
            } else {
                sink.success(((MethodChannel.Success) message).result);
            }
        });
        messenger.send(name, new MethodCall("listen", arguments), null);
    }

    public interface StreamHandler {

        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {

        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }
}
