/*
 * Registers a handler on the Flutter method channel "channels_native_adapter/crypto_service" and
 * forwards each call by name to an EndUserClient. The handler replies success with the client's
 * result, and for getSession it serializes the returned session to JSON. Any exception other than
 * IllegalArgumentException becomes an error reply whose message comes from the exception. An
 * IllegalArgumentException is instead rethrown with a message naming the method.
 */
package app.bridge;

import com.google.gson.Gson;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import app.smartid.EndUserClient;
import ua.renlalix.cb.smart_id.models.SessionEntity;

public class CryptoChannelHandler {
    /**
     * The handler captures the wrapper and stays registered on the engine's messenger after this
     * constructor returns.
     */
    public CryptoChannelHandler(FlutterEngine engine, EndUserClient e2eSdkWrapper) {

        new MethodChannel(engine.getDartExecutor().getBinaryMessenger(), "channels_native_adapter/crypto_service")
                .setMethodCallHandler((call, result) -> handleCall(e2eSdkWrapper, call, result));
    }

    private static void handleCall(
            EndUserClient e2eSdkWrapper,
            MethodCall call,
            MethodChannel.Result result
    ) {
        try {
            // Unknown methods are left without a reply.
            switch (call.method) {
                case "init": {
                    // The casts throw ClassCastException on a non-string argument, which the
                    // general catch turns into an error reply.
                    e2eSdkWrapper.initialize(
                            false,
                            (String) call.argument("certificates"),
                            (String) call.argument("p7bCertificate")
                    );

                    result.success(true);
                    break;
                }

                case "initOffline": {
                    // Null arguments make toString throw a NullPointerException, which is reported
                    // to Flutter as an error rather than crashing.
                    e2eSdkWrapper.initializeOffline(call.arguments.toString());
                    result.success(true);
                    break;
                }

                case "getHSMCertificate": {
                    result.success(e2eSdkWrapper.verify(
                            call.arguments.toString(),
                            false
                    ));

                    break;
                }

                case "getSession": {
                    // 900 is passed as a fixed second argument on every call.
                    SessionEntity res = e2eSdkWrapper.createSession(
                            call.argument("hsmCert"),
                            900,
                            call.argument("password")
                    );

                    // Serialized with Gson so Dart receives a JSON string rather than an object.
                    result.success(new Gson().toJson(res));
                    break;
                }
            }
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from any case, including one raised by the wrapper,
            // escapes the handler here instead of producing an error reply.
            throw new IllegalArgumentException(
                    "MethodChannel Crypto service not implemented: " + call.method
            );
        } catch (Exception e) {
            // The error code is an empty string, and the message is whatever the exception
            // carries, which may be null.
            result.error("", e.getMessage(), null);
        }
    }
}
