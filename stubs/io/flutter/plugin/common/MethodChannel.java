// Stand-in for the Flutter embedding (io.flutter:flutter_embedding, not served): MethodChannel.
// Calls and replies travel as objects over the in-process BinaryMessenger.
package io.flutter.plugin.common;

/**
 * Method calls in both directions over a named channel: the handler set here answers the calls
 * of the other end, and invokeMethod calls the handler the other end set.
 */
public class MethodChannel {

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, final Result callback) {
        messenger.send(name, new MethodCall(method, arguments), callback == null ? null : reply -> {
            if (reply == null) {
                callback.notImplemented();
            } else if (reply instanceof FlutterException) {
                FlutterException e = (FlutterException) reply;
                callback.error(e.code, e.getMessage(), e.details);
            } else {
                callback.success(((Success) reply).result);
            }
        });
    }

    public void setMethodCallHandler(final MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            try {
                handler.onMethodCall((MethodCall) message, new Result() {
                    @Override
                    public void success(Object result) {
                        reply.reply(new Success(result));
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        reply.reply(new FlutterException(errorCode, errorMessage, errorDetails));
                    }

                    @Override
                    public void notImplemented() {
                        reply.reply(null);
                    }
                });
            } catch (RuntimeException e) {
                // As in Flutter: a handler that throws answers with an error.
                reply.reply(new FlutterException("error", e.getMessage(), null));
            }
        });
    }

    /** A success reply; the value may be null, which a missing handler's reply is not. */
    static final class Success {

        final Object result;

        Success(Object result) {
            this.result = result;
        }
    }

    public interface MethodCallHandler {

        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {

        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
