package app.push;

import app.context.AppContextProvider;
import qa.d_2;
import vc.a_2;

/**
 * Builds a new invoice mapper on each get, taking the context from the supplied provider at that
 * moment.
 */
public final class InvoicePushMapperFactory
        implements d_2<InvoicePushMapper>
{
    private final a_2<AppContextProvider> contextProvider;

    public InvoicePushMapperFactory(final a_2<AppContextProvider> contextProvider)
    {
        this.contextProvider = contextProvider;
    }

    /**
     * Static form of the constructor; it adds no behaviour of its own.
     */
    public static InvoicePushMapperFactory create(final a_2<AppContextProvider> contextProvider)
    {
        return new InvoicePushMapperFactory(contextProvider);
    }

    @Override
    public InvoicePushMapper get()
    {
        return new InvoicePushMapper(contextProvider.get());
    }
}
