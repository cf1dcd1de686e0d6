/*
 * Asynchronous calls of the payments backend, each returning an RxJava Single that yields one
 * result or one error per subscription. An implementation supplies only the abstract methods. The
 * default methods add no logic and forward their arguments unchanged to one of them, so screens
 * can call the names they use while the behaviour lives in one place. Budget and regular payments
 * share the payer and recipient arguments (BIC, IBAN, name with EDRPOU, card) plus amount, purpose
 * and source. The exchange-rate names all end in getFeaExchangeRates.
 */
package payments;

import java.util.List;

import io.reactivex.Single;

import ua.renlalix.cb.core.entity.BudgetCodeEntity;
import ua.renlalix.cb.core.entity.CharityProgramEntity;
import ua.renlalix.cb.core.entity.FeaExchangeRatesEntity;
import ua.renlalix.cb.core.entity.PaymentEntity;
import ua.renlalix.cb.core.entity.PaymentHistoryEntity;
import ua.renlalix.cb.core.entity.PaymentSourceEntity;

/**
 * Payments client: history, budget codes and payments created from a form; implemented by
 * app.payments2.PaymentsRepository.
 */
public interface PaymentsClient {

    /**
     * Emits the whole list as one value.
     */
    Single<List<CharityProgramEntity>> getCharityPrograms();

    Single<List<PaymentHistoryEntity>> getPaymentHistory(String historyId);

    /**
     * Besides the regular payment's fields it carries okpo, programId and budgetValue. The amount
     * travels as a String, so any number formatting is the caller's.
     */
    Single<PaymentEntity> createBudgetPayment(String fromBIC, String fromIBAN, String fromNameEdrpou, String toBIC,
            String toCard, String toIBAN, String toNameEdrpou, String okpo, String amount, String purpose,
            String programId, String budgetValue, PaymentSourceEntity pse);

    /** The label of a budget code, by its id. */
    Single<String> getBudgetCodeDescription(String id);

    /**
     * Takes the same payer, recipient, amount, purpose and source arguments as
     * createBudgetPayment, without okpo, programId and budgetValue.
     */
    Single<PaymentEntity> createRegularPayment(String fromBIC, String fromIBAN, String fromNameEdrpou, String toBIC,
            String toCard, String toIBAN, String toNameEdrpou, String amount, String purpose, PaymentSourceEntity pse);

    /** Budget codes in the user's language. */
    Single<List<BudgetCodeEntity>> getBudgetCodes();

    /** A payment made from a form (credit repayment); the name of createRegularPayment there. */
    default Single<PaymentEntity> createPayment(String fromBIC, String fromIBAN, String fromNameEdrpou, String toBIC,
            String toCard, String toIBAN, String toNameEdrpou, String amount, String purpose, PaymentSourceEntity pse) {
        // Adds no behaviour: subscribers get exactly the Single that createRegularPayment returns,
        // so its errors reach them unchanged.
        return createRegularPayment(fromBIC, fromIBAN, fromNameEdrpou, toBIC, toCard, toIBAN, toNameEdrpou, amount, purpose, pse);
    }

    /** A payment to a card by its holder's documents (corporate cards transfers). */
    default Single<PaymentEntity> transferToCard(String card, String edrpou, String documentSeries, String documentNumber,
            String documentIdNumber, String holderName, String amount, String destination, String payerAccount,
            String currency, String documentType, String source, PaymentSourceEntity pse) {
        return createBudgetPayment(card, edrpou, documentSeries, documentNumber, documentIdNumber, holderName, amount,
                destination, payerAccount, currency, documentType, source, pse);
    }

    /** A payment to an account (corporate cards transfers). */
    default Single<PaymentEntity> transferToAccount(String account, String edrpou, String recipientName, String amount,
            String destination, String payerAccount, String currency, String documentType, String source,
            PaymentSourceEntity pse) {
        return createRegularPayment(account, edrpou, recipientName, amount, destination, payerAccount, currency,
                documentType, source, pse);
    }

    /** FEA exchange rates with the trade session state and the operations it allows. */
    Single<FeaExchangeRatesEntity> getFeaExchangeRates();

    /** FEA exchange rates (currency exchange search); the name of getFeaExchangeRates there. */
    default Single<FeaExchangeRatesEntity> getExchangeRates() {
        // Each call forwards to getFeaExchangeRates, so every subscription asks the implementation
        // again; this method keeps nothing between calls.
        return getFeaExchangeRates();
    }

    /** FEA exchange rates (FEA requests list); the name of getFeaExchangeRates there. */
    default Single<FeaExchangeRatesEntity> loadExchangeRates() {
        return getFeaExchangeRates();
    }
}
