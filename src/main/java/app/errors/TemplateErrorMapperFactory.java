/*
 * Dagger factory that builds TemplateErrorMapper from three providers. get() asks each provider
 * for its value and constructs a new mapper on every call; nothing is cached here. create only
 * wraps the constructor. The factory sits in the same package because the mapper's constructor is
 * package-private.
 */
package app.errors;

import app.context.AppContextProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TemplateErrorMapperFactory implements Factory<TemplateErrorMapper> {
    private final Provider<AppContextProvider> sessionProvider;
    private final Provider<ErrorTransformers> transformersProvider;
    private final Provider<PaymentErrorHandler> paymentErrorsProvider;

    public TemplateErrorMapperFactory(Provider<AppContextProvider> sessionProvider,
                                      Provider<ErrorTransformers> transformersProvider,
                                      Provider<PaymentErrorHandler> paymentErrorsProvider) {
        this.sessionProvider = sessionProvider;
        this.transformersProvider = transformersProvider;
        this.paymentErrorsProvider = paymentErrorsProvider;
    }

    @Override
    public TemplateErrorMapper get() {
        return new TemplateErrorMapper(sessionProvider.get(), transformersProvider.get(),
                paymentErrorsProvider.get());
    }

    public static TemplateErrorMapperFactory create(Provider<AppContextProvider> sessionProvider,
                                                    Provider<ErrorTransformers> transformersProvider,
                                                    Provider<PaymentErrorHandler> paymentErrorsProvider) {
        return new TemplateErrorMapperFactory(sessionProvider, transformersProvider, paymentErrorsProvider);
    }
}
