package payments;

import java.util.Date;
import java.util.List;

import io.reactivex.Single;

import ua.renlalix.cb.core.entity.CardPaymentEntity;
import ua.renlalix.cb.core.entity.CardPaymentOperationCount;
import ua.renlalix.cb.core.entity.CardPaymentOperationEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;

/**
 * Corporate card payments: the corporates and cards to pay from, payment orders and their
 * journal; implemented by app.payment.CardPaymentRepositoryImpl.
 */
public interface CardPaymentRepository {

    Single<List<CorporateEntity>> fetchCorporates();

    Single<Boolean> createPaymentOrderPp(String sourceCardNumber, String accountPan, double paymentSum, String paymentDescription);

    Single<List<CardPaymentEntity>> fetchCards(String documentId, CorporateEntity.Type type);

    Single<Boolean> createPaymentOrderFf(String bankCardPan, String targetCardPan, double paymentSum, String paymentDescription);

    Single<Boolean> createPaymentOrderPa(String sourceCardNumber, String targetAccount, double paymentSum, String paymentDescription);

    Single<List<CardPaymentOperationEntity>> fetchWorkOperations();

    Single<CardPaymentOperationCount> fetchOperationCount();

    Single<List<CardPaymentOperationEntity>> fetchErrorOperations();

    Single<List<CardPaymentOperationEntity>> fetchAllOperations(Date from, Date to);

    Single<List<CardPaymentOperationEntity>> fetchPaymentOperations(Date from, Date to);
}
