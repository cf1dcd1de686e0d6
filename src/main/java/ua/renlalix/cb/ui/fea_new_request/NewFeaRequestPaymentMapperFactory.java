package ua.renlalix.cb.ui.fea_new_request;

import qa.d_2;

/**
 * Stateless provider shared as one instance, yet each get() returns a fresh mapper.
 */
public final class NewFeaRequestPaymentMapperFactory implements d_2<NewFeaRequestPaymentMapper> {
    private static final NewFeaRequestPaymentMapperFactory instance = new NewFeaRequestPaymentMapperFactory();

    public static NewFeaRequestPaymentMapperFactory getInstance() {
        return instance;
    }

    @Override
    public NewFeaRequestPaymentMapper get() {
        return new NewFeaRequestPaymentMapper();
    }
}
