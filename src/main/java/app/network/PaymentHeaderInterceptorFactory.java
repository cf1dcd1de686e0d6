/*
 * Builds a new PaymentHeaderInterceptor on each get() call, resolving DeviceInfo from its provider
 * at that moment; create() only wraps the constructor.
 */
package app.network;

import app.config.DeviceInfo;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentHeaderInterceptorFactory implements Factory<PaymentHeaderInterceptor> {
    private final Provider<DeviceInfo> settings;

    public PaymentHeaderInterceptorFactory(Provider<DeviceInfo> settings) {
        this.settings = settings;
    }

    public static PaymentHeaderInterceptorFactory create(Provider<DeviceInfo> settings) {
        return new PaymentHeaderInterceptorFactory(settings);
    }

    @Override
    public PaymentHeaderInterceptor get() {
        return new PaymentHeaderInterceptor(settings.get());
    }
}
