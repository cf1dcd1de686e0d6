/*
 * Each default method forwards unchanged to one abstract method. An implementation therefore
 * supplies only the abstract ones, while the screens keep calling the default names. clear() has
 * no default and is left to the implementation.
 */
package storage;

import java.util.List;

import io.reactivex.Single;
import ua.renlalix.cb.core.entity.CardPaymentEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;

/**
 * The corporate cards payments as the card screens use them: the companies, their cards and the
 * three kinds of transfer. Implemented by app.melsatra.CorporateRepositoryImpl, whose names the
 * abstract methods are; the default methods are the names the screens call.
 */
public interface CardPaymentsStorage {

    Single<List<CorporateEntity>> getCorporates();

    Single<List<CardPaymentEntity>> getCardPayments(String code, CorporateEntity.Type corporateType);

    /** Card to card. */
    Single<Boolean> sendTransfer(String accountFrom, String accountTo, double sum, String note);

    /** Fuel card to fuel card. */
    Single<Boolean> confirmTransfer(String accountFrom, String accountTo, double sum, String note);

    /** Card to account. */
    Single<Boolean> confirmPayment(String accountFrom, String accountTo, double sum, String note);

    void clear();

    /**
     * Returns the same Single as getCorporates, with no caching or mapping added.
     */
    default Single<List<CorporateEntity>> loadCorporateEntities() {
        return getCorporates();
    }

    default Single<List<CardPaymentEntity>> loadCards(String code, CorporateEntity.Type corporateType) {
        return getCardPayments(code, corporateType);
    }

    /**
     * The parameter names change here: cardFrom and cardTo arrive at sendTransfer as accountFrom
     * and accountTo.
     */
    default Single<Boolean> transferBetweenCards(String cardFrom, String cardTo, double sum, String note) {
        return sendTransfer(cardFrom, cardTo, sum, note);
    }

    /**
     * Fuel transfers go to confirmTransfer, not sendTransfer, even though both take the same
     * arguments.
     */
    default Single<Boolean> transferFuelBetweenCards(String cardFrom, String cardTo, double sum, String note) {
        return confirmTransfer(cardFrom, cardTo, sum, note);
    }

    /**
     * The target is an account, passed to confirmPayment as accountTo.
     */
    default Single<Boolean> transferCardToAccount(String cardFrom, String account, double sum, String note) {
        return confirmPayment(cardFrom, account, sum, note);
    }
}
