package app.push;

import app.context.AppContextProvider;
import qa.d_2;
import vc.a_2;

/**
 * Builds a new signature mapper on each get, reading the context from the provider at that moment.
 */
public final class PaymentSignaturePushMapperFactory
        implements d_2<PaymentSignaturePushMapper>
{
    private final a_2<AppContextProvider> contextProvider;

    public PaymentSignaturePushMapperFactory(
            final a_2<AppContextProvider> contextProvider)
    {
        this.contextProvider = contextProvider;
    }

    /**
     * Static form of the constructor; it adds no behaviour of its own.
     */
    public static PaymentSignaturePushMapperFactory create(
            final a_2<AppContextProvider> contextProvider)
    {
        return new PaymentSignaturePushMapperFactory(contextProvider);
    }

    @Override
    public PaymentSignaturePushMapper get()
    {
        return new PaymentSignaturePushMapper(contextProvider.get());
    }
}
