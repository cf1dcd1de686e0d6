/*
 * Payment calls of the signing flow, each returning an RxJava Observable. The declared methods do
 * the work. Every default method only renames one of them and passes its arguments in order, so
 * the view models and the implementation can use different names. A payment is first saved through
 * preparePayment; then its signature is sent by payment reference, or it is revoked.
 */
package repository;

import app.account.PaymentTemplatesRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import ua.renlalix.cb.core.entity.PaymentSourceEntity;
import ua.renlalix.cb.utils.rest.models.Payment;

/**
 * The payment calls of Smart ID signing: save a payment for signing, send its signature (sign or
 * concord), and revoke it with a signature. The declared methods are those of
 * Privat24ServiceImpl; the default methods are the names the signing view models use.
 */
public interface PaymentService {

    /**
     * check and warning receive savePayment's skipCheckDuplicate and skipExchequerWarning values
     * as they are.
     */
    Observable<Payment> preparePayment(Payment payment, PaymentSourceEntity paymentSource,
                                       boolean check, boolean warning, String fastPayment);

    /** Adds the payment to the templates when it asks for that. */
    ObservableTransformer<Payment, Payment> transformPayment(PaymentTemplatesRepository templatesRepository, Payment payment);

    /** Sends the signature of the payment. */
    Observable<String> getAcskToken(String paymentRef, String signatureEncoded);

    /** Sends the signature with the concord flag. */
    Observable<String> getSignature(String paymentRef, String signatureEncoded);

    /**
     * reason is sent as given; removeCompany passes a signed document in it.
     */
    Observable<Boolean> revokePayment(String paymentRef, String reason);

    default Observable<Payment> savePayment(Payment payment, PaymentSourceEntity paymentSource,
                                            boolean skipCheckDuplicate, boolean skipExchequerWarning, String fastPayment) {
        return preparePayment(payment, paymentSource, skipCheckDuplicate, skipExchequerWarning, fastPayment);
    }

    default ObservableTransformer<Payment, Payment> updateTemplate(PaymentTemplatesRepository templatesRepository, Payment payment) {
        return transformPayment(templatesRepository, payment);
    }

    /**
     * The signed document goes to getAcskToken as signatureEncoded; concordPayment does the same
     * with getSignature.
     */
    default Observable<String> signPayment(String paymentRef, String signedDocument) {
        return getAcskToken(paymentRef, signedDocument);
    }

    default Observable<String> concordPayment(String paymentRef, String signedDocument) {
        return getSignature(paymentRef, signedDocument);
    }

    /** Revokes the payment, the signed document standing as its reason. */
    default Observable<Boolean> removeCompany(String paymentRef, String signedDocument) {
        return revokePayment(paymentRef, signedDocument);
    }

    default Observable<Boolean> hasCompanyAccess(String paymentRef, String signedDocument) {
        return revokePayment(paymentRef, signedDocument);
    }
}
