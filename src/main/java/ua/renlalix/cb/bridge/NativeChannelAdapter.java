/*
 * Registers a method channel on the engine's messenger and turns each incoming Dart call into a
 * BridgeEvent by upper-casing the method name. It passes the event and the call's arguments to the
 * handler, then answers the call with a null success.
 */
package ua.renlalix.cb.bridge;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import app.bridge.BridgeEvent;

public class NativeChannelAdapter {

    public NativeChannelAdapter(FlutterEngine engine, HostMethodHandler methodHandler) {
        MethodChannel channel = new MethodChannel(
                engine.getDartExecutor().getBinaryMessenger(),
                "channels_native_adapter/method");

        // The handler runs once per incoming call, and each call gets exactly one success reply
        // unless the handler throws.
        channel.setMethodCallHandler((methodCall, result) -> {
            try {
                dispatchMethodCall(methodHandler, methodCall, result);
            } catch (IllegalArgumentException ex) {
                // An unknown method name makes valueOf throw IllegalArgumentException, which is
                // rethrown with the method name and no result sent. The same happens to an
                // IllegalArgumentException thrown by the handler itself.
                throw new IllegalArgumentException("MethodChannel hostMethod not implemented: " + methodCall.method);
            }
        });
    }

    private static void dispatchMethodCall(
            HostMethodHandler methodHandler,
            MethodCall methodCall,
            MethodChannel.Result result) {
        // Method names map by upper-casing, so "ready" becomes READY; the result is answered
        // once the handler returns.
        BridgeEvent bridgeEvent = BridgeEvent.valueOf(methodCall.method.toUpperCase());
        Object data = methodCall.arguments;
        methodHandler.handle(bridgeEvent, data);
        result.success(null);
    }

    public interface HostMethodHandler {
        void handle(BridgeEvent event, Object data);
    }
}
