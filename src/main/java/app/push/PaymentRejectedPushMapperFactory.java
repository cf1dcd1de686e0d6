package app.push;

import app.context.AppContextProvider;
import qa.d_2;
import vc.a_2;

/**
 * Builds a new rejected-payment mapper on each get, reading the context from the provider at that
 * moment.
 */
public final class PaymentRejectedPushMapperFactory
        implements d_2<PaymentRejectedPushMapper>
{
    private final a_2<AppContextProvider> contextProvider;

    public PaymentRejectedPushMapperFactory(
            final a_2<AppContextProvider> contextProvider)
    {
        this.contextProvider = contextProvider;
    }

    /**
     * Static form of the constructor; it adds no behaviour of its own.
     */
    public static PaymentRejectedPushMapperFactory create(
            final a_2<AppContextProvider> contextProvider)
    {
        return new PaymentRejectedPushMapperFactory(contextProvider);
    }

    @Override
    public PaymentRejectedPushMapper get()
    {
        return new PaymentRejectedPushMapper(contextProvider.get());
    }
}
