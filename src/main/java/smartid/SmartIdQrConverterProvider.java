/*
 * Dagger-style factory that builds a new SmartIdQrConverter on each get call. Each converter gets
 * a KeyTypeConverter from the injected provider, so whether converters share one depends on that
 * provider.
 */
package smartid;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartIdQrConverterProvider implements Factory<SmartIdQrConverter> {

    private final Provider<KeyTypeConverter> keyTypeConverterProvider;

    public SmartIdQrConverterProvider(Provider<KeyTypeConverter> keyTypeConverterProvider) {
        this.keyTypeConverterProvider = keyTypeConverterProvider;
    }

    /**
     * Static creation helper that just calls the constructor with the given provider.
     */
    public static SmartIdQrConverterProvider create(Provider<KeyTypeConverter> keyTypeConverterProvider) {
        return new SmartIdQrConverterProvider(keyTypeConverterProvider);
    }

    @Override
    public SmartIdQrConverter get() {
        return new SmartIdQrConverter(keyTypeConverterProvider.get());
    }
}
