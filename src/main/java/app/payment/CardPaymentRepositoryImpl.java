/*
 * Implements CardPaymentRepository on top of CardPaymentApi. Every public method builds a request
 * and passes the API Single through CardPaymentAuth.execute. It then maps the response to domain
 * entities and finally composes the error handler's default transformer. The four journal fetches
 * share one response type and one mapper. The three payment-order variants differ only in their
 * type code and in which target slot they fill. The date formatter and bank code are per-instance
 * values shared by all calls.
 */
package app.payment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.JsonObject;

import rest.errors.NoConnectionErrorHandler;

import retrofit2.Response;

import ua.renlalix.cb.core.entity.CardPaymentEntity;
import ua.renlalix.cb.core.entity.CardPaymentOperationCount;
import ua.renlalix.cb.core.entity.CardPaymentOperationEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.data.network.mappers.CardPaymentMapper;
import ua.renlalix.cb.data.network.mappers.CardPaymentJournalMapper;
import ua.renlalix.cb.data.network.mappers.CorporateDataMapper;
import ua.renlalix.cb.data.network.mappers.CorporateTypeMapper;
import ua.renlalix.cb.data.network.mappers.CurrencyMapper;
import ua.renlalix.cb.data.network.mappers.FuelTypeMapper;
import ua.renlalix.cb.data.network.request.CreatePaymentOrderRequest;
import ua.renlalix.cb.data.network.response.CardPaymentCorporateResponse;
import ua.renlalix.cb.data.network.response.CardPaymentJournalCountResponse;
import ua.renlalix.cb.data.network.response.CardPaymentJournalResponse;
import ua.renlalix.cb.data.network.response.CardsPaymentsResponse;

import app.auth.CardPaymentAuth;

import io.reactivex.Single;

import payments.CardPaymentRepository;

public class CardPaymentRepositoryImpl implements CardPaymentRepository {

    private final CardPaymentAuth requestExecutor;
    private final CardPaymentApi api;
    private final NoConnectionErrorHandler errorHandler;
    private final CardPaymentJournalMapper paymentMapper;
    private final CorporateDataMapper corporateMapper;
    private final CurrencyMapper cardMapper;
    private final FuelTypeMapper accountMapper;
    private final CorporateTypeMapper typeMapper;

    /**
     * Formats journal range bounds as zero-padded year-month-day strings in the default locale.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Compared case-insensitively with each entity's bank name in filterPbCorporates, so pb and Pb
     * also match.
     */
    private final String bankCode = "PB";

    public CardPaymentRepositoryImpl(
            CardPaymentAuth requestExecutor, CardPaymentApi api,
            NoConnectionErrorHandler errorHandler,
            CardPaymentJournalMapper paymentMapper,
            CorporateDataMapper corporateMapper, CurrencyMapper cardMapper,
            FuelTypeMapper accountMapper, CorporateTypeMapper typeMapper) {
        this.errorHandler = errorHandler;
        this.paymentMapper = paymentMapper;
        this.corporateMapper = corporateMapper;
        this.cardMapper = cardMapper;
        this.accountMapper = accountMapper;
        this.requestExecutor = requestExecutor;
        this.api = api;
        this.typeMapper = typeMapper;
    }

    @Override
    public Single<List<CorporateEntity>> fetchCorporates() {
        // Entities must be mapped before filtering because the filter reads entity type, state and
        // bank. The error transformer comes last so it also covers failures thrown by the two
        // mapping steps.
        return requestExecutor.execute(api.fetchCorporates())
                .map(this::toCorporates)
                .map(this::filterPbCorporates)
                .compose(errorHandler.defaultErrorTransformer());
    }

    @Override
    public Single<Boolean> createPaymentOrderPp(String sourceCardNumber,
            String accountPan, double paymentSum, String paymentDescription) {
        // Constructor slots are type, source, target card, target account, sum and description: pp
        // and ff fill the target card slot and leave the account null, while pa does the reverse.
        CreatePaymentOrderRequest request = new CreatePaymentOrderRequest(
                "pp", sourceCardNumber, accountPan, null, paymentSum, paymentDescription);
        return createPaymentOrder(request);
    }

    @Override
    public Single<List<CardPaymentEntity>> fetchCards(String documentId, CorporateEntity.Type type) {
        // The enum is converted to the server's string form here, while the original enum is kept
        // for toCards below.
        final String corpType = typeMapper.reverseMap(type);
        Map<String, Object> params = new HashMap<>();
        params.put("corpCode", documentId);
        params.put("corp_type", corpType);
        // Always asks for the first pack only and for pan_state 1, sent as a one-element array.
        params.put("packNum", 1);
        params.put("pan_state", new int[]{1});

        // A lambda is used because toCards also needs the requested type, which a method reference
        // could not supply.
        return requestExecutor.execute(api.fetchCards(params))
                .map(p -> toCards(type, p))
                .compose(errorHandler.defaultErrorTransformer());
    }

    @Override
    public Single<Boolean> createPaymentOrderFf(String bankCardPan,
            String targetCardPan, double paymentSum, String paymentDescription) {
        CreatePaymentOrderRequest request = new CreatePaymentOrderRequest(
                "ff", bankCardPan, targetCardPan, null, paymentSum, paymentDescription);
        return createPaymentOrder(request);
    }

    @Override
    public Single<Boolean> createPaymentOrderPa(String sourceCardNumber,
            String targetAccount, double paymentSum, String paymentDescription) {
        CreatePaymentOrderRequest request = new CreatePaymentOrderRequest(
                "pa", sourceCardNumber, null, targetAccount, paymentSum, paymentDescription);
        return createPaymentOrder(request);
    }

    @Override
    public Single<List<CardPaymentOperationEntity>> fetchWorkOperations() {
        Map<String, Object> params = new HashMap<>();
        // The work journal is requested with an empty map, that is, without filters;
        // fetchErrorOperations does the same inline.
        return requestExecutor.execute(api.fetchWorkJournal(params))
                .map(this::toWorkingOperations)
                .compose(errorHandler.defaultErrorTransformer());
    }

    @Override
    public Single<CardPaymentOperationCount> fetchOperationCount() {
        return requestExecutor.execute(api.fetchJournalCount())
                .map(CardPaymentRepositoryImpl::toOperationCount)
                .compose(errorHandler.defaultErrorTransformer());
    }

    @Override
    public Single<List<CardPaymentOperationEntity>> fetchErrorOperations() {
        return requestExecutor.execute(api.fetchErrorJournal(new HashMap<>()))
                .map(this::toErrorOperations)
                .compose(errorHandler.defaultErrorTransformer());
    }

    @Override
    public Single<List<CardPaymentOperationEntity>> fetchAllOperations(
            Date from, Date to) {
        Map<String, Object> params = new HashMap<>();
        // Both bounds are formatted when this method runs, not at subscription, so a bad date
        // fails here instead of reaching the error transformer.
        params.put("from", dateFormat.format(from));
        params.put("to", dateFormat.format(to));

        return requestExecutor.execute(api.fetchAllJournal(params))
                .map(this::toAllOperations)
                .compose(errorHandler.defaultErrorTransformer());
    }

    @Override
    public Single<List<CardPaymentOperationEntity>> fetchPaymentOperations(
            Date from, Date to) {
        Map<String, Object> params = new HashMap<>();
        params.put("from", dateFormat.format(from));
        params.put("to", dateFormat.format(to));

        return requestExecutor.execute(api.fetchPaymentJournal(params))
                .map(this::toPaymentOperations)
                .compose(errorHandler.defaultErrorTransformer());
    }

    private Single<Boolean> createPaymentOrder(CreatePaymentOrderRequest request) {
        // toBoolean returns true for every response it receives, so this Single either emits true
        // or fails through execute or the API call.
        return requestExecutor.execute(api.createPayment(request))
                .map(CardPaymentRepositoryImpl::toBoolean)
                .compose(errorHandler.defaultErrorTransformer());
    }

    private static Boolean toBoolean(Response<JsonObject> response) throws Exception {
        return true;
    }

    private static CardPaymentOperationCount toOperationCount(
            CardPaymentJournalCountResponse response) throws Exception {
        // Copies the in-work total first and the error total second into the entity.
        return new CardPaymentOperationCount(response.getInWork(), response.getError());
    }

    /**
     * Maps the same way as toAllOperations, toPaymentOperations and toWorkingOperations: the
     * response's payment list goes through paymentMapper.mapList.
     */
    private List<CardPaymentOperationEntity> toErrorOperations(
            CardPaymentJournalResponse response) throws Exception {
        final List<CardPaymentJournalResponse.Payment> payments = response.getPayments();
        return paymentMapper.mapList(payments);
    }

    private List<CardPaymentOperationEntity> toAllOperations(
            CardPaymentJournalResponse response) throws Exception {
        final List<CardPaymentJournalResponse.Payment> payments = response.getPayments();
        return paymentMapper.mapList(payments);
    }

    private List<CardPaymentOperationEntity> toPaymentOperations(
            CardPaymentJournalResponse response) throws Exception {
        final List<CardPaymentJournalResponse.Payment> payments = response.getPayments();
        return paymentMapper.mapList(payments);
    }

    private List<CardPaymentOperationEntity> toWorkingOperations(
            CardPaymentJournalResponse response) throws Exception {
        final List<CardPaymentJournalResponse.Payment> payments = response.getPayments();
        return paymentMapper.mapList(payments);
    }

    private List<CardPaymentEntity> toCards(CorporateEntity.Type corporateType,
            CardsPaymentsResponse response) throws Exception {
        // Stays null when the response has no corporate data, and the mapper then receives that
        // null as the target card number.
        String targetCardNumber = null;
        if (response.getCorpData() != null) {
            targetCardNumber = response.getCorpData().getMainCardNumber();
        }
        // A new mapper is built per response because it holds the corporate type and main card
        // number for that response.
        return new CardPaymentMapper(cardMapper, accountMapper, corporateType,
                targetCardNumber).mapList(response.getPanDataList());
    }

    private List<CorporateEntity> toCorporates(
            CardPaymentCorporateResponse response) throws Exception {
        return corporateMapper.mapList(response.getCorporateDataList());
    }

    // Keeps open corporate accounts and all fuel accounts of the PB bank.
    private List<CorporateEntity> filterPbCorporates(
            List<CorporateEntity> corporates) throws Exception {
        ArrayList<CorporateEntity> result = new ArrayList<>();
        // Example: a CORPORATE entry with bank pb but a non-open state is dropped, while a FUEL
        // entry with bank PB is kept whatever its state. A null bank name never matches because
        // equalsIgnoreCase returns false for null, and other types are always dropped.
        for (CorporateEntity entity : corporates) {
            if (entity.getType() == CorporateEntity.Type.CORPORATE &&
                    entity.getAccountState() == CorporateEntity.AccountState.OPEN &&
                    bankCode.equalsIgnoreCase(entity.getBankName())) {
                result.add(entity);
            } else if (entity.getType() == CorporateEntity.Type.FUEL &&
                    bankCode.equalsIgnoreCase(entity.getBankName())) {
                result.add(entity);
            }
        }
        // Returns a new list and leaves the input unchanged; an empty input gives an empty result.
        return result;
    }
}
