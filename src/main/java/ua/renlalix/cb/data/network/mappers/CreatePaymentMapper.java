/*
 * Reduces the create-payment response to a PaymentEntity that carries only the payment reference;
 * mapping back throws UnsupportedOperationException.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import ua.renlalix.cb.core.entity.PaymentEntity;
import ua.renlalix.cb.data.network.response.CreatePaymentResponse;

public class CreatePaymentMapper extends Converter<CreatePaymentResponse, PaymentEntity> {

    @Override
    public PaymentEntity map(CreatePaymentResponse object) {
        return new PaymentEntity(object.getPaymentRef());
    }

    @Override
    public CreatePaymentResponse reverseMap(PaymentEntity object) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

}
