package app.errors;

import app.context.AppContextProvider;

import qa.d_2;

/**
 * Each get() builds a new mapper from the current providers; nothing is cached.
 */
public final class TemplateErrorMapperFactory implements d_2<TemplateErrorMapper> {
    private final vc.a_2<AppContextProvider> sessionProvider;
    private final vc.a_2<ErrorTransformers> transformersProvider;
    private final vc.a_2<PaymentErrorHandler> paymentErrorsProvider;

    public TemplateErrorMapperFactory(vc.a_2<AppContextProvider> sessionProvider,
                                      vc.a_2<ErrorTransformers> transformersProvider,
                                      vc.a_2<PaymentErrorHandler> paymentErrorsProvider) {
        this.sessionProvider = sessionProvider;
        this.transformersProvider = transformersProvider;
        this.paymentErrorsProvider = paymentErrorsProvider;
    }

    @Override
    public TemplateErrorMapper get() {
        return new TemplateErrorMapper(sessionProvider.get(), transformersProvider.get(),
                paymentErrorsProvider.get());
    }

    public static TemplateErrorMapperFactory create(vc.a_2<AppContextProvider> sessionProvider,
                                                    vc.a_2<ErrorTransformers> transformersProvider,
                                                    vc.a_2<PaymentErrorHandler> paymentErrorsProvider) {
        // A static creator matching the constructor, so callers need not use new.
        return new TemplateErrorMapperFactory(sessionProvider, transformersProvider, paymentErrorsProvider);
    }
}
