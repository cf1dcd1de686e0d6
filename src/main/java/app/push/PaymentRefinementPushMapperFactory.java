/*
 * Dagger factory that builds a PaymentRefinementPushMapper, fetching the context from its provider
 * each time one is built.
 */
package app.push;

import app.context.AppContextProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentRefinementPushMapperFactory
        implements Factory<PaymentRefinementPushMapper>
{
    private final Provider<AppContextProvider> contextProvider;

    public PaymentRefinementPushMapperFactory(
            final Provider<AppContextProvider> contextProvider)
    {
        this.contextProvider = contextProvider;
    }

    /**
     * Static entry point equal to calling the constructor.
     */
    public static PaymentRefinementPushMapperFactory create(
            final Provider<AppContextProvider> contextProvider)
    {
        return new PaymentRefinementPushMapperFactory(contextProvider);
    }

    @Override
    public PaymentRefinementPushMapper get()
    {
        // Every call constructs a new mapper; no instance is kept here.
        return new PaymentRefinementPushMapper(contextProvider.get());
    }
}
