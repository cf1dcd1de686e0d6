/*
 * Dagger factory that stores three providers and, in get(), calls each once in channel, result,
 * options order, then passes the values to the ConfirmStateMapper constructor. The factory keeps
 * no instances of its own.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ConfirmStateMapper, not an AuthConfirmMapper, from three providers. Each get() pulls fresh
 * dependencies from them.
 */
public final class ConfirmStateMapper_Factory implements Factory<ConfirmStateMapper> {
    private final Provider<ConfirmChannelMapper> channelMapperProvider;
    private final Provider<ResultMapper> resultMapperProvider;
    /**
     * Named for options but typed as ConfirmDialogMapper; its value becomes the constructor's
     * third argument.
     */
    private final Provider<ConfirmDialogMapper> optionsMapperProvider;

    /**
     * Only stores the providers; none of them is called, and none is null-checked, until get()
     * runs.
     */
    public ConfirmStateMapper_Factory(Provider<ConfirmChannelMapper> channelMapperProvider, Provider<ResultMapper> resultMapperProvider, Provider<ConfirmDialogMapper> optionsMapperProvider) {
        this.channelMapperProvider = channelMapperProvider;
        this.resultMapperProvider = resultMapperProvider;
        this.optionsMapperProvider = optionsMapperProvider;
    }

    @Override
    public ConfirmStateMapper get() {
        // The argument order must match the ConfirmStateMapper constructor: channel, result, options.
        return new ConfirmStateMapper(channelMapperProvider.get(), resultMapperProvider.get(), this.optionsMapperProvider.get());
    }

    /**
     * A static creator that is equivalent to calling the constructor.
     */
    public static ConfirmStateMapper_Factory create(Provider<ConfirmChannelMapper> channelMapperProvider, Provider<ResultMapper> resultMapperProvider, Provider<ConfirmDialogMapper> optionsMapperProvider) {
        return new ConfirmStateMapper_Factory(channelMapperProvider, resultMapperProvider, optionsMapperProvider);
    }

}
