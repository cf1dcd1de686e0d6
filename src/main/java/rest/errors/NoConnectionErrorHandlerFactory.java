/*
 * Dagger factory that builds a NoConnectionErrorHandler from providers of the network converter,
 * the RateLabels texts and the ProfileLabels messages.
 */
package rest.errors;

import app.labels.ProfileLabels;
import app.labels.RateLabels;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoConnectionErrorHandlerFactory implements Factory<NoConnectionErrorHandler> {
    private final Provider<NetworkErrorConverter> errorConverterProvider;
    private final Provider<RateLabels> resourcesProvider;
    /**
     * Supplies the ProfileLabels that becomes the handler's message source.
     */
    private final Provider<ProfileLabels> noConnectionProvider;

    public NoConnectionErrorHandlerFactory(
            Provider<NetworkErrorConverter> errorConverterProvider,
            Provider<RateLabels> resourcesProvider,
            Provider<ProfileLabels> noConnectionProvider) {
        this.errorConverterProvider = errorConverterProvider;
        this.resourcesProvider = resourcesProvider;
        this.noConnectionProvider = noConnectionProvider;
    }

    @Override
    public NoConnectionErrorHandler get() {
        // Every get call reads all three providers anew and returns a separate handler instance.
        return new NoConnectionErrorHandler(
                errorConverterProvider.get(),
                resourcesProvider.get(),
                noConnectionProvider.get());
    }

    /**
     * Static creation method mirroring the constructor.
     */
    public static NoConnectionErrorHandlerFactory of(
            Provider<NetworkErrorConverter> errorConverterProvider,
            Provider<RateLabels> resourcesProvider,
            Provider<ProfileLabels> noConnectionProvider) {
        return new NoConnectionErrorHandlerFactory(
                errorConverterProvider,
                resourcesProvider,
                noConnectionProvider);
    }
}
