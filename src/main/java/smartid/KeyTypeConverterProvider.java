/*
 * Dagger-style factory for KeyTypeConverter that is itself a singleton; each call to get returns a
 * new converter.
 */
package smartid;

import dagger.internal.Factory;

public final class KeyTypeConverterProvider implements Factory<KeyTypeConverter> {

    private static final KeyTypeConverterProvider _instance = new KeyTypeConverterProvider();

    public static KeyTypeConverterProvider getInstance() {
        return _instance;
    }

    @Override
    public KeyTypeConverter get() {
        return new KeyTypeConverter();
    }
}
