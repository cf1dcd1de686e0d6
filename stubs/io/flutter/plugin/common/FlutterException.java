// Stand-in for the Flutter embedding (io.flutter:flutter_embedding, not served): FlutterException.
package io.flutter.plugin.common;

/**
 * An error reply (code, message, details) as it travels over a channel.
 */
public class FlutterException extends RuntimeException {

    public final String code;
    public final Object details;

    FlutterException(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
