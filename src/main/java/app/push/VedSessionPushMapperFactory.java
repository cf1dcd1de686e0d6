/*
 * Dagger factory that builds a VedSessionPushMapper, fetching the context from its provider each
 * time one is built.
 */
package app.push;

import app.context.AppContextProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VedSessionPushMapperFactory
        implements Factory<VedSessionPushMapper>
{
    private final Provider<AppContextProvider> contextProvider;

    public VedSessionPushMapperFactory(final Provider<AppContextProvider> contextProvider)
    {
        this.contextProvider = contextProvider;
    }

    /**
     * Static entry point equal to calling the constructor.
     */
    public static VedSessionPushMapperFactory create(
            final Provider<AppContextProvider> contextProvider)
    {
        return new VedSessionPushMapperFactory(contextProvider);
    }

    @Override
    public VedSessionPushMapper get()
    {
        // Every call constructs a new mapper; no instance is kept here.
        return new VedSessionPushMapper(contextProvider.get());
    }
}
