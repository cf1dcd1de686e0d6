package app.push;

import app.context.AppContextProvider;
import qa.d_2;
import vc.a_2;

/**
 * Builds a new refinement mapper on each get, reading the context from the provider at that
 * moment.
 */
public final class PaymentRefinementPushMapperFactory
        implements d_2<PaymentRefinementPushMapper>
{
    private final a_2<AppContextProvider> contextProvider;

    public PaymentRefinementPushMapperFactory(
            final a_2<AppContextProvider> contextProvider)
    {
        this.contextProvider = contextProvider;
    }

    /**
     * Static form of the constructor; it adds no behaviour of its own.
     */
    public static PaymentRefinementPushMapperFactory create(
            final a_2<AppContextProvider> contextProvider)
    {
        return new PaymentRefinementPushMapperFactory(contextProvider);
    }

    @Override
    public PaymentRefinementPushMapper get()
    {
        return new PaymentRefinementPushMapper(contextProvider.get());
    }
}
