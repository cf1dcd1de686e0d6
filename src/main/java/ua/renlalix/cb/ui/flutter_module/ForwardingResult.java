/*
 * Passes every success, error and notImplemented call unchanged to the wrapped
 * MethodChannel.Result. No method uses the type parameter T.
 */
package ua.renlalix.cb.ui.flutter_module;

import io.flutter.plugin.common.MethodChannel;

public final class ForwardingResult<T> implements MethodChannel.Result {
    private final MethodChannel.Result delegate;

    public ForwardingResult(MethodChannel.Result result) {
        this.delegate = result;
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        delegate.error(errorCode, errorMessage, errorDetails);
    }

    @Override
    public void notImplemented() {
        delegate.notImplemented();
    }

    @Override
    public void success(Object result) {
        delegate.success(result);
    }
}
