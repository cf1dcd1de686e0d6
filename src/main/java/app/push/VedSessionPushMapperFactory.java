package app.push;

import app.context.AppContextProvider;
import qa.d_2;
import vc.a_2;

/**
 * Builds a new session mapper on each get, reading the context from the provider at that moment.
 */
public final class VedSessionPushMapperFactory
        implements d_2<VedSessionPushMapper>
{
    private final a_2<AppContextProvider> contextProvider;

    public VedSessionPushMapperFactory(final a_2<AppContextProvider> contextProvider)
    {
        this.contextProvider = contextProvider;
    }

    /**
     * Static form of the constructor; it adds no behaviour of its own.
     */
    public static VedSessionPushMapperFactory create(
            final a_2<AppContextProvider> contextProvider)
    {
        return new VedSessionPushMapperFactory(contextProvider);
    }

    @Override
    public VedSessionPushMapper get()
    {
        return new VedSessionPushMapper(contextProvider.get());
    }
}
