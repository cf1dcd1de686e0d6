/*
 * Dagger factory that builds a PaymentSignaturePushMapper, fetching the context from its provider
 * each time one is built.
 */
package app.push;

import app.context.AppContextProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentSignaturePushMapperFactory
        implements Factory<PaymentSignaturePushMapper>
{
    private final Provider<AppContextProvider> contextProvider;

    public PaymentSignaturePushMapperFactory(
            final Provider<AppContextProvider> contextProvider)
    {
        this.contextProvider = contextProvider;
    }

    /**
     * Static entry point equal to calling the constructor.
     */
    public static PaymentSignaturePushMapperFactory create(
            final Provider<AppContextProvider> contextProvider)
    {
        return new PaymentSignaturePushMapperFactory(contextProvider);
    }

    @Override
    public PaymentSignaturePushMapper get()
    {
        // Every call constructs a new mapper; no instance is kept here.
        return new PaymentSignaturePushMapper(contextProvider.get());
    }
}
