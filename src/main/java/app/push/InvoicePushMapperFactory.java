/*
 * Dagger factory that builds an InvoicePushMapper, fetching the context from its provider each
 * time one is built.
 */
package app.push;

import app.context.AppContextProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class InvoicePushMapperFactory
        implements Factory<InvoicePushMapper>
{
    private final Provider<AppContextProvider> contextProvider;

    public InvoicePushMapperFactory(final Provider<AppContextProvider> contextProvider)
    {
        this.contextProvider = contextProvider;
    }

    /**
     * Static entry point equal to calling the constructor.
     */
    public static InvoicePushMapperFactory create(final Provider<AppContextProvider> contextProvider)
    {
        return new InvoicePushMapperFactory(contextProvider);
    }

    @Override
    public InvoicePushMapper get()
    {
        // Every call constructs a new mapper; no instance is kept here.
        return new InvoicePushMapper(contextProvider.get());
    }
}
