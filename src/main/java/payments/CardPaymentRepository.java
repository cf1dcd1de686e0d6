/*
 * The first group declares the real operations: corporates, cards, three kinds of payment order
 * and the operation queries. The default methods after it are aliases that pass their arguments
 * straight to those operations. An implementation therefore only has to provide the fetch and
 * create methods. Overriding an alias changes that name alone, not the method it forwards to.
 * Every result is a Single, so nothing runs until it is subscribed.
 */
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

    /**
     * Emits the Boolean the implementation reports for the order. The Pp, Ff and Pa variants
     * differ only in their source and target parameters.
     */
    Single<Boolean> createPaymentOrderPp(String sourceCardNumber, String accountPan, double paymentSum, String paymentDescription);

    /**
     * Takes the corporate's document id and type, as found on a CorporateEntity.
     */
    Single<List<CardPaymentEntity>> fetchCards(String documentId, CorporateEntity.Type type);

    Single<Boolean> createPaymentOrderFf(String bankCardPan, String targetCardPan, double paymentSum, String paymentDescription);

    Single<Boolean> createPaymentOrderPa(String sourceCardNumber, String targetAccount, double paymentSum, String paymentDescription);

    Single<List<CardPaymentOperationEntity>> fetchWorkOperations();

    Single<CardPaymentOperationCount> fetchOperationCount();

    Single<List<CardPaymentOperationEntity>> fetchErrorOperations();

    /**
     * Both dates are passed on unchanged; this interface does not check that from precedes to.
     */
    Single<List<CardPaymentOperationEntity>> fetchAllOperations(Date from, Date to);

    Single<List<CardPaymentOperationEntity>> fetchPaymentOperations(Date from, Date to);

    // The names the corporate cards screens and CorporateRepositoryImpl call these by.

    default Single<List<CorporateEntity>> getCorporates() {
        return fetchCorporates();
    }

    default Single<List<CardPaymentEntity>> getCardPayments(String documentId, CorporateEntity.Type type) {
        return fetchCards(documentId, type);
    }

    /**
     * Forwards to createPaymentOrderPp, with accountPan as the target.
     */
    default Single<Boolean> sendTransfer(String sourceCardNumber, String accountPan, double paymentSum, String paymentDescription) {
        return createPaymentOrderPp(sourceCardNumber, accountPan, paymentSum, paymentDescription);
    }

    /**
     * Forwards to createPaymentOrderFf, a card-to-card order taking a bank card PAN and a target
     * card PAN.
     */
    default Single<Boolean> confirmTransfer(String bankCardPan, String targetCardPan, double paymentSum, String paymentDescription) {
        return createPaymentOrderFf(bankCardPan, targetCardPan, paymentSum, paymentDescription);
    }

    /**
     * Forwards to createPaymentOrderPa, with a target account instead of a card.
     */
    default Single<Boolean> confirmPayment(String sourceCardNumber, String targetAccount, double paymentSum, String paymentDescription) {
        return createPaymentOrderPa(sourceCardNumber, targetAccount, paymentSum, paymentDescription);
    }

    /** The counts of the operations by state. */
    default Single<CardPaymentOperationCount> getAll() {
        // Unlike the other getters, it emits a single count object rather than a list.
        return fetchOperationCount();
    }

    default Single<List<CardPaymentOperationEntity>> getAllByPeriod(Date from, Date to) {
        return fetchAllOperations(from, to);
    }

    /**
     * Paid operations only; getAllByPeriod takes the same dates but covers every operation.
     */
    default Single<List<CardPaymentOperationEntity>> getPaidByPeriod(Date from, Date to) {
        return fetchPaymentOperations(from, to);
    }

    /**
     * Takes no period, unlike the paid and all queries.
     */
    default Single<List<CardPaymentOperationEntity>> getInWork() {
        return fetchWorkOperations();
    }

    default Single<List<CardPaymentOperationEntity>> getWithErrors() {
        return fetchErrorOperations();
    }
}
