/*
 * Declares the asynchronous contract for company lists, card payments, and creation of payments,
 * transfers and payment templates; each create call takes a confirmation parameter and type plus
 * an amount and a description, and answers with a Boolean Single.
 */
package data.repository;

import java.util.List;

import ua.renlalix.cb.core.entity.CardPaymentEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;

import io.reactivex.Single;

public interface CorporateDataSource {
    Single<Boolean> createPayment(String confirmationParam, String confirmType, double amount, String description);

    Single<List<CorporateEntity>> getCorporates();

    Single<List<CardPaymentEntity>> getCardPayments(String confirmationParam, CorporateEntity.Type paymentType);

    Single<Boolean> createTransfer(String confirmationParam, String confirmType, double amount, String description);

    Single<Boolean> createPaymentTemplate(String confirmationParam, String confirmType, double amount, String description);
    void clear();
}
