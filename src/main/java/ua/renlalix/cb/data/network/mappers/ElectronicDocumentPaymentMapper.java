/*
 * Flattens the payment nested in an electronic document response into a PaymentEntity, copying the
 * fields of the payment response into the constructor by position.
 */
package ua.renlalix.cb.data.network.mappers;

import ua.renlalix.cb.core.entity.PaymentEntity;
import ua.renlalix.cb.core.entity.PaymentResponse;
import ua.renlalix.cb.data.network.response.ElectronicDocumentPaymentResponse;
import app.util.Converter;
import app.util2.StringUtils;

public class ElectronicDocumentPaymentMapper extends Converter<ElectronicDocumentPaymentResponse, PaymentEntity> {
    @Override
    public PaymentEntity map(ElectronicDocumentPaymentResponse electronicDocumentPaymentResponse) throws Exception {
        PaymentResponse paymentResponse = electronicDocumentPaymentResponse.getPayment();
        // A document without a payment maps to null instead of to an entity, so callers must
        // handle null.
        if (paymentResponse == null) {
            return null;
        }
        String numberTransfer = paymentResponse.getPayerAccount();
        // An empty payer account is stored as null, so a missing account and an empty one look the
        // same downstream.
        String number = StringUtils.isNullOrEmpty(numberTransfer) ? null : numberTransfer;
        // The first, fourth and fifth arguments are always null here, and every argument is
        // positional, so reordering one would put its value into a different field of the entity.
        return new PaymentEntity(
                null,
                paymentResponse.getDocumentNumber(),
                paymentResponse.getPaymentStatusShort(),
                null,
                null,
                paymentResponse.getPaymentAmount(),
                paymentResponse.getPaymentCcy(),
                paymentResponse.getPayerNaming(),
                number,
                paymentResponse.getPaymentDestination(),
                paymentResponse.getRecipientNaming(),
                paymentResponse.getRecipientAccount(),
                paymentResponse.getRecipientNceo(),
                paymentResponse.getRecipientIfiText(),
                paymentResponse.getPaymentNnaming(),
                paymentResponse.getStructCode(),
                paymentResponse.getStructCategory(),
                paymentResponse.getStructType(),
                paymentResponse.getRecipientCountryCode()
        );
    }

    @Override
    public ElectronicDocumentPaymentResponse reverseMap(PaymentEntity paymentEntity) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
