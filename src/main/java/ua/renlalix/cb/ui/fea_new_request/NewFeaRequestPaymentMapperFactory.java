/*
 * Dagger factory, kept as a single shared instance, that builds a new NewFeaRequestPaymentMapper
 * on every get call.
 */
package ua.renlalix.cb.ui.fea_new_request;

import dagger.internal.Factory;

public final class NewFeaRequestPaymentMapperFactory implements Factory<NewFeaRequestPaymentMapper> {
    /**
     * The factory holds no state, so one shared instance serves all callers.
     */
    private static final NewFeaRequestPaymentMapperFactory instance = new NewFeaRequestPaymentMapperFactory();

    public static NewFeaRequestPaymentMapperFactory getInstance() {
        return instance;
    }

    @Override
    public NewFeaRequestPaymentMapper get() {
        return new NewFeaRequestPaymentMapper();
    }
}
