/*
 * Dagger factory that builds a PaymentRejectedPushMapper, fetching the context from its provider
 * each time one is built.
 */
package app.push;

import app.context.AppContextProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentRejectedPushMapperFactory
        implements Factory<PaymentRejectedPushMapper>
{
    private final Provider<AppContextProvider> contextProvider;

    public PaymentRejectedPushMapperFactory(
            final Provider<AppContextProvider> contextProvider)
    {
        this.contextProvider = contextProvider;
    }

    /**
     * Static entry point equal to calling the constructor.
     */
    public static PaymentRejectedPushMapperFactory create(
            final Provider<AppContextProvider> contextProvider)
    {
        return new PaymentRejectedPushMapperFactory(contextProvider);
    }

    @Override
    public PaymentRejectedPushMapper get()
    {
        // Every call constructs a new mapper; no instance is kept here.
        return new PaymentRejectedPushMapper(contextProvider.get());
    }
}
