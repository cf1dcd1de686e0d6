/*
 * Turns the payment API's responses into domain entities for PaymentsClient callers, routing most
 * results through the NetworkErrorConverter's default error transformer. Both payment-creation
 * paths first fetch a document number, build a CreatePaymentRequest around it, post it and map the
 * response. Budget-code lists for "ua" and "en" are prepared once in the constructor, and
 * getBudgetCodes picks one by the session's server text language. History and exchange-rate
 * mapping pass state into shared mapper instances before each map call, so that setter-then-map
 * order must be kept.
 */
package app.payments2;

import android.annotation.SuppressLint;

import app.config.SessionData;

import app.auth.FeaPaymentsAuthTask;

import app.context.AppContextProvider;

import app.util.MemoizedSingle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import network.api.FeaApi;

import payments.PaymentsClient;

import rest.errors.NetworkErrorConverter;

import io.reactivex.schedulers.Schedulers;

import ua.renlalix.cb.core.entity.BudgetCodeEntity;
import ua.renlalix.cb.core.entity.CharityProgramEntity;
import ua.renlalix.cb.core.entity.FeaExchangeRatesEntity;
import ua.renlalix.cb.core.entity.PaymentEntity;
import ua.renlalix.cb.core.entity.PaymentHistoryEntity;
import ua.renlalix.cb.core.entity.PaymentSourceEntity;
import ua.renlalix.cb.data.network.mappers.BudgetCodeMapper;
import ua.renlalix.cb.data.network.mappers.CreatePaymentMapper;
import ua.renlalix.cb.data.network.mappers.FeaExchangeRatesMapper;
import ua.renlalix.cb.data.network.mappers.PaymentHistoryMapper;
import ua.renlalix.cb.data.network.request.CreatePaymentRequest;
import ua.renlalix.cb.data.network.response.CharityProgramResponse;
import ua.renlalix.cb.data.network.response.CreatePaymentResponse;
import ua.renlalix.cb.data.network.response.FeaExchangeRatesResponse;
import ua.renlalix.cb.utils.rest.models.Message;
import ua.renlalix.cb.data.network.response.PaymentCreatorLabelResponse;
import ua.renlalix.cb.data.network.response.PaymentHistoryResponse;

import io.reactivex.Single;
import io.reactivex.SingleSource;

public class PaymentsRepository implements PaymentsClient {

    /**
     * Built once per repository; getBudgetCodes returns these same Single instances rather than
     * new requests.
     */
    private final Single<List<BudgetCodeEntity>> budgetCodesUa;
    private final Single<List<BudgetCodeEntity>> budgetCodesEn;
    private final AppContextProvider context;
    private final SessionData language;
    private final PaymentsApi api;
    private final CreatePaymentMapper paymentMapper;
    private final PaymentHistoryMapper responseMapper;
    private final BudgetCodeMapper budgetCodeMapper;
    private final NetworkErrorConverter schedulers;
    private final FeaApi feaApi;
    private final FeaExchangeRatesMapper feaExchangeRatesMapper;
    private final FeaPaymentsAuthTask feaPaymentsAuth;

    public PaymentsRepository(AppContextProvider context, SessionData language, PaymentsApi api, CreatePaymentMapper paymentMapper, PaymentHistoryMapper responseMapper, BudgetCodeMapper budgetCodeMapper, NetworkErrorConverter schedulers,
            FeaApi feaApi, FeaExchangeRatesMapper feaExchangeRatesMapper, FeaPaymentsAuthTask feaPaymentsAuth) {
        this.context = context;
        this.language = language;
        this.api = api;
        this.paymentMapper = paymentMapper;
        this.responseMapper = responseMapper;
        this.budgetCodeMapper = budgetCodeMapper;
        this.schedulers = schedulers;
        this.feaApi = feaApi;
        this.feaExchangeRatesMapper = feaExchangeRatesMapper;
        this.feaPaymentsAuth = feaPaymentsAuth;

        // Each list is passed to MemoizedSingle as an Observable and turned back into a Single
        // with singleOrError.
        this.budgetCodesUa = MemoizedSingle.memoize(loadBudgetCodes("ua").toObservable()).singleOrError();
        this.budgetCodesEn = MemoizedSingle.memoize(loadBudgetCodes("en").toObservable()).singleOrError();
    }

    @Override
    public Single<List<CharityProgramEntity>> getCharityPrograms() {
        return api.getCharityPrograms().map(PaymentsRepository::mapCharityPrograms)
                .compose(schedulers.defaultErrorTransformer());
    }

    @Override
    public Single<List<PaymentHistoryEntity>> getPaymentHistory(String historyId) {
        // Both requests subscribe on the io scheduler, so they run at the same time.
        Single<List<PaymentHistoryResponse>> history = api.getPaymentHistory(historyId)
                .compose(schedulers.defaultErrorTransformer()).subscribeOn(Schedulers.io());

        // A failed label request yields an empty list, so history still loads, just without
        // labels.
        Single<List<PaymentCreatorLabelResponse>> creatorLabels = api.getCreatorLabels()
                .onErrorReturnItem(Collections.emptyList()).subscribeOn(Schedulers.io());

        // zip waits for both results; if the history request fails, the whole Single fails.
        return Single.zip(history, creatorLabels, this::processPaymentHistory).subscribeOn(Schedulers.computation());
    }

    @Override
    public Single<PaymentEntity> createBudgetPayment(
            String fromBIC,
            String fromIBAN,
            String fromNameEdrpou,
            String toBIC,
            String toCard,
            String toIBAN,
            String toNameEdrpou,
            String okpo,
            String amount,
            String purpose,
            String programId,
            String budgetValue,
            PaymentSourceEntity pse
    ) {
        // When the document number request fails, or its message is null (RxJava turns a null map
        // result into an error), "1" is used instead. The request is then built, posted and
        // mapped.
        return api.getDocumentNumber()
                .map(Message::getMessage)
                .onErrorReturnItem("1")
                .map(doc -> buildFullPaymentRequest(fromBIC, fromIBAN, fromNameEdrpou, toBIC, toCard, toIBAN, toNameEdrpou, okpo, amount, purpose, programId, budgetValue, doc))
                .flatMap(req -> createPaymentWithPredicate(pse, req))
                .map(paymentMapper::map)
                .compose(schedulers.defaultErrorTransformer());
    }

    @Override
    public Single<String> getBudgetCodeDescription(final String id) {
        // If the lists fail to load, the error is dropped and the label comes from string
        // resources instead.
        return getBudgetCodes().map(codes -> findBudgetCodeLabel(id, codes))
                .onErrorResumeNext(t -> fallbackBudgetCodeLabel(id, t));
    }

    @Override
    public Single<PaymentEntity> createRegularPayment(String fromBIC, String fromIBAN, String fromNameEdrpou, String toBIC, String toCard, String toIBAN, String toNameEdrpou, String amount, String purpose, PaymentSourceEntity pse) {
        // Follows the same document-number, build, post and map order as createBudgetPayment,
        // using the shorter request form.
        return api.getDocumentNumber()
                .map(Message::getMessage).onErrorReturnItem("1")
                .map(doc -> buildPaymentRequest(fromBIC, fromIBAN, fromNameEdrpou, toBIC, toCard, toIBAN, toNameEdrpou, amount, purpose, doc))
                .flatMap(req -> createPayment(pse, req))
                .map(paymentMapper::map)
                .compose(schedulers.defaultErrorTransformer());
    }

    @Override
    public Single<List<BudgetCodeEntity>> getBudgetCodes() {
        // getServerTextLanguage must not return null. Any value other than "en", ignoring case, selects the
        // "ua" list.
        if (language.getServerTextLanguage().equalsIgnoreCase("en")) {
            return budgetCodesEn;
        }
        return budgetCodesUa;
    }

    @Override
    public Single<FeaExchangeRatesEntity> getFeaExchangeRates() {
        // The rates are read under the FEA payments session; the mapper takes the latest payments
        // auth response, so the session state carries the operations it allows.
        return feaPaymentsAuth.authorize(feaApi.getExchangeRates().singleOrError())
                .map(this::mapFeaExchangeRates)
                .compose(schedulers.defaultErrorTransformer());
    }

    /**
     * The mapper is given the latest FEA auth response just before mapping, so the two calls must
     * stay in this order.
     */
    private FeaExchangeRatesEntity mapFeaExchangeRates(FeaExchangeRatesResponse response) throws Exception {
        feaExchangeRatesMapper.setPaymentsAuth(feaPaymentsAuth.getResponse());
        return feaExchangeRatesMapper.map(response);
    }

    private static CreatePaymentRequest buildFullPaymentRequest(
            String fromBIC, String fromIBAN, String fromNameEdrpou,
            String toBIC, String toCard, String toIBAN,
            String toNameEdrpou, String okpo, String amount,
            String description, String programId, String budgetValue,
            String docRef
    ) {
        return new CreatePaymentRequest(
                docRef, null, fromBIC, fromIBAN, fromNameEdrpou, toBIC,
                toCard, toIBAN, toNameEdrpou, okpo, amount, description,
                programId, budgetValue
        );
    }

    private static CreatePaymentRequest buildPaymentRequest(
            String fromBic, String fromIban, String fromName,
            String toBic, String toCard, String toIban, String toName,
            String amount, String description, String docId
    ) {
        // Fills the request positions in this exact order, with nulls in the slots this payment
        // type leaves empty.
        return new CreatePaymentRequest(docId, fromBic, null, fromIban,
                null, null, null, fromName, toBic, toCard,
                toIban, toName, amount, description
        );
    }

    private SingleSource<CreatePaymentResponse> createPayment(PaymentSourceEntity pse, CreatePaymentRequest req) {
        return api.createPayment(req, pse.getSystemSource(), pse.howCreate());
    }

    private SingleSource<CreatePaymentResponse> createPaymentWithPredicate(PaymentSourceEntity pse, CreatePaymentRequest req) {
        return api.createPayment(req, pse.getSystemSource(), pse.howCreate());
    }

    @SuppressLint("DiscouragedApi")
    private String getBudgetCodeLabel(String id) {
        String resourceName = "budget_payments_code_" + id;
        // getIdentifier returns 0 when no string named, for example, budget_payments_code_12
        // exists; the label is then the bare id.
        int resId = context.getContext().getResources().getIdentifier(resourceName, "string", context.getContext().getPackageName());
        if (resId != 0) {
            return String.format("%s - %s", id, context.getContext().getString(resId));
        }
        return id;
    }

    /**
     * Matches ids ignoring case and formats a hit as "id - name", for example "12 - Tax"; with no
     * match it falls back to the resource label.
     */
    private String findBudgetCodeLabel(String id, List codes) {
        for (BudgetCodeEntity code : (List<BudgetCodeEntity>) codes) {
            if (id.equalsIgnoreCase(code.getId())) {
                return String.format("%s - %s", id, code.getName());
            }
        }
        return getBudgetCodeLabel(id);
    }

    private SingleSource<String> fallbackBudgetCodeLabel(String id, Throwable t) {
        return Single.just(getBudgetCodeLabel(id));
    }

    /**
     * Long.compare orders by time without the overflow a subtraction could cause.
     */
    private static int compareByUnixTime(PaymentHistoryResponse a, PaymentHistoryResponse b) {
        return Long.compare(a.getUnixTime(), b.getUnixTime());
    }

    private static List<CharityProgramEntity> mapCharityPrograms(List responses) {
        List<CharityProgramEntity> result = new ArrayList<>();
        for (CharityProgramResponse r : (List<CharityProgramResponse>) responses) {
            // Only programs whose closed field is exactly "0" are kept; others, and a null closed
            // field, are skipped.
            if ("0".equals(r.getClosed())) {
                String nameUa = r.getNameUa();
                if (nameUa != null) {
                    // Newline runs become a space, the ends are trimmed, then repeated spaces
                    // collapse: "Fund\n\nfor  kids " becomes "Fund for kids".
                    nameUa = nameUa.replaceAll("\\n+", " ").trim()
                            .replaceAll(" +", " ");
                }
                result.add(new CharityProgramEntity(nameUa,
                        r.getAccount(), r.getOkpo(), r.getMfo()));
            }
        }
        return result;
    }

    private List<PaymentHistoryEntity> processPaymentHistory(
            List history,
            List creatorLabels
    ) throws Exception {
        // The list is changed in place: reversing first, then doing a stable sort by time, leaves
        // entries with equal times in the reverse of their received order.
        Collections.reverse(history);
        Collections.sort(history, PaymentsRepository::compareByUnixTime);
        // Labels are set on the shared mapper before mapList reads them.
        responseMapper.setCreatorLabels(creatorLabels);
        return responseMapper.mapList(history);
    }

    /**
     * Public so the constructor can prepare one list per code; each call builds a new request
     * Single.
     */
    public Single<List<BudgetCodeEntity>> loadBudgetCodes(String countryCode) {
        return api.getBudgetCodes(countryCode)
                .map(budgetCodeMapper::mapList).compose(schedulers.defaultErrorTransformer());
    }
}
