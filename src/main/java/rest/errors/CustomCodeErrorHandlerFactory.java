/*
 * Dagger factory that assembles a CustomCodeErrorHandler from providers of the network converter,
 * the RateLabels texts and the FuelLabels messages.
 */
package rest.errors;

import app.labels.FuelLabels;
import app.labels.RateLabels;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomCodeErrorHandlerFactory implements Factory<CustomCodeErrorHandler> {
    private final Provider<NetworkErrorConverter> errorConverterProvider;
    private final Provider<RateLabels> resourcesProvider;
    private final Provider<FuelLabels> customMessageProvider;

    public CustomCodeErrorHandlerFactory(
            Provider<NetworkErrorConverter> errorConverterProvider,
            Provider<RateLabels> resourcesProvider,
            Provider<FuelLabels> customMessageProvider) {
        this.errorConverterProvider = errorConverterProvider;
        this.resourcesProvider = resourcesProvider;
        this.customMessageProvider = customMessageProvider;
    }

    @Override
    public CustomCodeErrorHandler get() {
        // Each call pulls a fresh value from all three providers and builds a new handler; the
        // FuelLabels instance becomes both the base message source and the custom-code source.
        return new CustomCodeErrorHandler(
                errorConverterProvider.get(),
                resourcesProvider.get(),
                customMessageProvider.get());
    }

    /**
     * Static creation method taking the same arguments as the constructor.
     */
    public static CustomCodeErrorHandlerFactory of(
            Provider<NetworkErrorConverter> errorConverterProvider,
            Provider<RateLabels> resourcesProvider,
            Provider<FuelLabels> customMessageProvider) {
        return new CustomCodeErrorHandlerFactory(
                errorConverterProvider,
                resourcesProvider,
                customMessageProvider);
    }
}
