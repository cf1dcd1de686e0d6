/*
 * Dagger factory that builds a ServiceErrorHandler from providers of the network converter,
 * RateLabels and TextLabels.
 */
package rest.errors;

import app.labels.RateLabels;
import app.labels.TextLabels;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceErrorHandlerFactory implements Factory<ServiceErrorHandler> {
    private final Provider<NetworkErrorConverter> errorConverterProvider;
    private final Provider<RateLabels> resourcesProvider;
    private final Provider<TextLabels> messageProvider;

    public ServiceErrorHandlerFactory(
            Provider<NetworkErrorConverter> errorConverterProvider,
            Provider<RateLabels> resourcesProvider,
            Provider<TextLabels> messageProvider) {
        this.errorConverterProvider = errorConverterProvider;
        this.resourcesProvider = resourcesProvider;
        this.messageProvider = messageProvider;
    }

    @Override
    public ServiceErrorHandler get() {
        // A new handler is built on each get call, and each provider is read again.
        return new ServiceErrorHandler(
                errorConverterProvider.get(),
                resourcesProvider.get(),
                messageProvider.get());
    }

    /**
     * Static creation method, identical in effect to calling the constructor.
     */
    public static ServiceErrorHandlerFactory of(
            Provider<NetworkErrorConverter> errorConverterProvider,
            Provider<RateLabels> resourcesProvider,
            Provider<TextLabels> messageProvider) {
        return new ServiceErrorHandlerFactory(errorConverterProvider, resourcesProvider, messageProvider);
    }
}
