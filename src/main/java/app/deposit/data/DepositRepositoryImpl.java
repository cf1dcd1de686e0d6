/*
 * Implements the deposit repository over two remote deposit APIs and returns every result as an
 * RxJava Single. Each public method first checks SessionData.isOffline(). When it is true, the
 * call goes to the V3 api, or for signers and orders it returns an empty response; otherwise it
 * goes to legacyApi. Every response passes through the request executor, then through private
 * extract, flatten or mapper helpers into entity types, and finally through the auth error
 * handler's default transformer. Write operations also record an analytics event through
 * SessionClient, but only when the session is not offline.
 */
package app.deposit.data;

import app.config.SessionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rest.errors.AuthErrorHandler;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import app.analytics.SessionClient;

import ua.renlalix.cb.core.entity.CurrencyEntity;
import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.core.entity.DepositInfoEntity;
import ua.renlalix.cb.core.entity.DepositOrderEntity;
import ua.renlalix.cb.core.entity.DepositRatesEntity;
import ua.renlalix.cb.core.entity.DepositSignerEntity;
import ua.renlalix.cb.core.entity.DepositStatementEntity;
import ua.renlalix.cb.core.entity.DepositTypeEntity;
import ua.renlalix.cb.data.network.mappers.DateStringMapper;
import ua.renlalix.cb.data.network.mappers.DepositMapper;
import ua.renlalix.cb.data.network.mappers.DepositInfoMapper;
import ua.renlalix.cb.data.network.mappers.DepositRatesMapMapper;
import ua.renlalix.cb.data.network.mappers.DepositOrderMapper;
import ua.renlalix.cb.data.network.mappers.DepositStatementMapper;
import ua.renlalix.cb.data.network.request.GetDepositRatesRequest;
import ua.renlalix.cb.data.network.response.DepositOperationResponse;
import ua.renlalix.cb.data.network.response.DepositOrdersResponse;
import ua.renlalix.cb.data.network.response.DepositResponse;
import ua.renlalix.cb.data.network.response.DepositSignOrderResponse;
import ua.renlalix.cb.data.network.response.DepositSignersResponse;
import ua.renlalix.cb.data.network.response.DepositStatementsResponse;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import domain.RequestExecutor;
import domain.DepositRepository;

/**
 * State is limited to the injected collaborators, and each method builds its own request
 * parameters, so calls share nothing beyond those fields.
 */
public class DepositRepositoryImpl implements DepositRepository {

    /**
     * Category and action names handed to SessionClient.trackEvent by the log helpers below.
     */
    static final String DEPOSIT_CATEGORY = "Deposit";
    static final String DEPOSIT_REPLENISHMENT_ACTION = "ReplenishmentDeposit";
    static final String DEPOSIT_SIGN_ACTION = "SignDeposit";
    static final String DEPOSIT_CLOSING_ACTION = "ClosingDeposit";
    static final String DEPOSIT_WITHDRAWAL_ACTION = "WithdrawalDeposit";
    static final String DEPOSIT_SAVE_ACTION = "SaveDeposit";
    /**
     * Keys for the form parameter maps sent to the renew, close and orders endpoints.
     */
    static final String FLIC_PARAMETER = "capFL";
    static final String END_DATE_PARAMETER = "endDate";
    static final String DEAL_REF_PARAMETER = "dealRef";
    /**
     * Values sent under the capFL key: Y when capitalization is requested and N when it is not.
     */
    static final String CAPITALIZATION_PARAMETER = "Y";
    static final String NO_CAPITALIZATION_PARAMETER = "N";
    static final String DEAL_TYPE_PARAMETER = "dealType";
    static final String DEAL_BRANCH_PARAMETER = "dealBranch";
    static final String SIGNER_ID_PARAMETER = "signerId";
    static final String START_DATE_PARAMETER = "startDate";
    /**
     * Has the same text as END_DATE_PARAMETER. getOrders uses this constant, and updateDeposit
     * uses the other one.
     */
    static final String END_PARAMETER = "endDate";

    private final RequestExecutor executor;
    private final DepositApi legacyApi;
    private final DepositApiV3 api;
    private final AuthErrorHandler defaultErrorThrower;
    private final DepositMapper depositMapper;
    private final DepositStatementMapper depositStatementMapper;
    private final DepositOrderMapper depositOrderMapper;
    private final DepositRatesMapMapper depositRatesMapMapper;
    private final DateStringMapper dateStringMapper;
    private final DepositInfoMapper depositInfoMapper;
    /**
     * The field is named like its type. Java reads a bare simple name as the variable before the
     * type, so SessionData.isOffline() in this class is an instance call on this field.
     */
    private final SessionData SessionData;
    private final SessionClient SessionClient;

    /**
     * The parameter named api holds the legacy DepositApi and is stored in legacyApi, while apiV3
     * is stored in api.
     */
    public DepositRepositoryImpl(RequestExecutor executor,
                                 DepositApi api,
                                 DepositApiV3 apiV3,
                                 AuthErrorHandler defaultErrorThrower,
                                 DepositMapper depositMapper,
                                 DepositStatementMapper depositStatementMapper,
                                 DepositOrderMapper depositOrderMapper,
                                 DepositRatesMapMapper depositRatesMapMapper,
                                 DateStringMapper dateStringMapper,
                                 DepositInfoMapper depositInfoMapper,
                                 SessionData SessionData,
                                 SessionClient SessionClient) {
        this.executor = executor;
        this.legacyApi = api;
        this.api = apiV3;
        this.defaultErrorThrower = defaultErrorThrower;
        this.depositMapper = depositMapper;
        this.depositStatementMapper = depositStatementMapper;
        this.depositOrderMapper = depositOrderMapper;
        this.depositRatesMapMapper = depositRatesMapMapper;
        this.dateStringMapper = dateStringMapper;
        this.depositInfoMapper = depositInfoMapper;
        this.SessionData = SessionData;
        this.SessionClient = SessionClient;
    }

    /**
     * A response counts as a success only when its id is non-zero and its rc is zero. For example,
     * id 42 with rc 0 gives true, and id 0 with rc 0 gives false.
     */
    private boolean isSuccessful(DepositOperationResponse response) {
        return response.getId() != 0 && response.getRc() == 0;
    }

    /**
     * Wraps loadDeposits as a SingleTransformer so that getDeposits and getDepositList can apply
     * it with compose.
     */
    private SingleTransformer<Map<String, Map<String, List<DepositResponse>>>, List<DepositResponse>> depositMapperFunction() {
        return single -> loadDeposits(single);
    }

    /**
     * Tracks the event and then returns the flag unchanged, so the event is sent whether the
     * operation succeeded or not. The remaining log helpers follow the same pattern.
     */
    private Boolean logClosingDeposit(Boolean isSuccessful) throws Exception {
        if (! SessionData.isOffline()) {
            SessionClient.trackEvent(DEPOSIT_CATEGORY, DEPOSIT_CLOSING_ACTION);
        }
        return isSuccessful;
    }

    private Boolean logSaveDeposit(Boolean isSuccessful) throws Exception {
        if (! SessionData.isOffline()) {
            SessionClient.trackEvent(DEPOSIT_CATEGORY, DEPOSIT_SAVE_ACTION);
        }
        return isSuccessful;
    }

    /**
     * Turns a null statements list into an empty one, so the statement mapper always receives a
     * list.
     */
    private static List<DepositStatementsResponse.DepositStatement> extractStatements(DepositStatementsResponse response) throws Exception {
        List<DepositStatementsResponse.DepositStatement> statements = response.getStatements();
        if (statements == null)
            return new ArrayList<>();
        return statements;
    }

    /**
     * Maps orders into a new list, which is left empty when the response holds no orders list.
     */
    private List<DepositOrderEntity> extractOrders(DepositOrdersResponse response) throws Exception {
        List<DepositOrderEntity> orders = new ArrayList();
        List<DepositOrdersResponse.Order> responseOrders = response.getOrders();
        if (responseOrders != null)
            orders.addAll(depositOrderMapper.mapList(responseOrders));
        return orders;
    }

    /**
     * Builds each signer entity from id and full name only; a null signers list gives an empty
     * result.
     */
    private static List<DepositSignerEntity> extractSigners(DepositSignersResponse response) throws Exception {
        List<DepositSignerEntity> result = new ArrayList();
        List<DepositSignersResponse.Signer> signers = response.getSigners();
        if (signers != null)
            for (DepositSignersResponse.Signer signer : signers) {
                result.add(new DepositSignerEntity(signer.getId(), signer.getFullName()));
            }
        return result;
    }

    /**
     * Concatenates the per-type lists in the map's key iteration order and skips null lists. The
     * order does not matter here because loadDeposits sorts the deposits afterwards.
     */
    private static List<DepositResponse> flattenDeals(Map<String, List<DepositResponse>> deals) throws Exception {

        List<DepositResponse> deposits = new ArrayList<>();

        for (String type : deals.keySet()) {

            List<DepositResponse> temp = deals.get(type);

            if (temp != null)
                deposits.addAll(temp);
        }

        return deposits;
    }

    /**
     * Only the exact value "-" hides a deposit. A null pr_viz counts as visible because
     * "-".equals(null) is false.
     */
    private static boolean isVisible(DepositResponse response) throws Exception {
        return !"-".equals(response.getPr_viz());
    }

    // Takes the "deals" map grouped by type, flattens it and drops deposits marked as hidden
    private static SingleSource loadDeposits(Single<Map<String, Map<String, List<DepositResponse>>>> single) {
        // If the response lacks a deals key, the first map returns null, which RxJava 2 turns into
        // an error. Otherwise each deposit is emitted on its own, hidden ones are dropped, and the
        // rest are ordered with DepositResponse's natural ordering before being gathered back into
        // one list.
        return single.map(deals -> deals.get("deals"))
                .map(deals -> flattenDeals(deals))
                .toObservable()
                .concatMapIterable(list -> asIterable(list))
                .filter(response -> isVisible(response))
                .sorted()
                .toList();
    }

    private Boolean logReplenishmentDeposit(Boolean isSuccessful) throws Exception {
        if (! SessionData.isOffline()) {
            SessionClient.trackEvent(DEPOSIT_CATEGORY, DEPOSIT_REPLENISHMENT_ACTION);
        }
        return isSuccessful;
    }

    /**
     * The comparison ignores case, so "OK" and "ok" both count as signed, while a null result
     * gives false.
     */
    private static Boolean isResultOk(DepositSignOrderResponse response) throws Exception {
        return "ok".equalsIgnoreCase(response.getResult());
    }

    private Boolean logSignDeposit(Boolean isSuccessful) throws Exception {
        if (!SessionData.isOffline()) {
            SessionClient.trackEvent(DEPOSIT_CATEGORY, DEPOSIT_SIGN_ACTION);
        }
        return isSuccessful;
    }

    private Boolean logWithdrawalDeposit(Boolean isSuccessful) throws Exception {
        if (!SessionData.isOffline()) {
            SessionClient.trackEvent(DEPOSIT_CATEGORY, DEPOSIT_WITHDRAWAL_ACTION);
        }
        return isSuccessful;
    }

    /**
     * Sends the partial withdrawal, reduces the response to a success flag, logs it, and lets the
     * error transformer cover failures from every earlier step, because it is composed last.
     */
    @Override
    public Single<Boolean> withdraw(Map<String, String> params) {
        return executor.execute((SessionData.isOffline()) ? api.partialWithdrawal(params) : legacyApi.partialWithdrawal(params))
                .map(it -> isSuccessful(it))
                .map(it -> logWithdrawalDeposit(it))
                .compose(defaultErrorThrower.<Boolean>defaultErrorTransformer());
    }

    @Override
    public Single<Boolean> replenish(Map<String, String> params) {
        return executor.execute((SessionData.isOffline()) ? api.refill(params) : legacyApi.refill(params))
                .map(it -> isSuccessful(it))
                .map(it -> logReplenishmentDeposit(it))
                .compose(defaultErrorThrower.<Boolean>defaultErrorTransformer());
    }

    @Override
    public Single<List<DepositEntity>> getDeposits() {
        // Closed deals go through the same unwrap, filter and sort path as active deals and are
        // then mapped to entities.
        return executor.execute((SessionData.isOffline()) ? api.closedDeals() : legacyApi.closedDeals())
                .compose(depositMapperFunction())
                .map(depositMapper::mapList)
                .compose(defaultErrorThrower.<List<DepositEntity>>defaultErrorTransformer());
    }

    @Override
    public Single<Boolean> save(Map<String, String> params) {
        return executor.execute((SessionData.isOffline()) ? api.create(params) : legacyApi.create(params))
                .map(it -> isSuccessful(it))
                .map(it -> logSaveDeposit(it))
                .compose(defaultErrorThrower.<Boolean>defaultErrorTransformer());
    }

    @Override
    public Single<DepositInfoEntity> getDepositInfo(String depositId, String productId, String branchId) {
        // Forwards the three identifiers unchanged and maps the single response with the info
        // mapper.
        return executor.execute((SessionData.isOffline()) ? api.info(depositId, productId, branchId) : legacyApi.info(depositId, productId, branchId))
                .map(depositInfoMapper::map)
                .compose(defaultErrorThrower.<DepositInfoEntity>defaultErrorTransformer());
    }

    @Override
    public Single<List<DepositEntity>> getDepositList() {
        // Picks the active-deals source before execution, and then runs the same pipeline as
        // getDeposits.
        Single<Map<String, Map<String, List<DepositResponse>>>> source = (SessionData.isOffline()) ? api.activeDeals() : legacyApi.activeDeals();
        return executor.execute(source)
                .compose(depositMapperFunction())
                .map(depositMapper::mapList)
                .compose(defaultErrorThrower.<List<DepositEntity>>defaultErrorTransformer());
    }

    @Override
    public Single<List<DepositSignerEntity>> getSigners() {
        // While offline, no request is made and the result is built from a new, empty response,
        // which extractSigners turns into an empty list.
        Single<DepositSignersResponse> source = (SessionData.isOffline()) ? Single.just(new DepositSignersResponse()) : legacyApi.signers();
        return executor.execute(source)
                .map(it -> extractSigners(it))
                .compose(defaultErrorThrower.<List<DepositSignerEntity>>defaultErrorTransformer());
    }

    @Override
    public Single<String> getDocumentText(String orderId) {
        // Always uses legacyApi, whatever the session state, and reads the whole response body as
        // text.
        return executor.execute(legacyApi.orderDocuments(orderId))
                .map(ResponseBody::string)
                .compose(defaultErrorThrower.<String>defaultErrorTransformer());
    }

    @Override
    public Single<Map<CurrencyEntity, List<DepositRatesEntity>>> getDepositRates() {
        // Requests rates for every DepositTypeEntity constant by name, so adding a type adds it to
        // the request.
        List<String> alias = new ArrayList<>();
        for (DepositTypeEntity type : DepositTypeEntity.values()) {
            alias.add(type.name());
        }
        // Only UAH and USD rates are requested, and other currencies are not part of the request.
        List<String> currencies = Arrays.asList(CurrencyEntity.UAH.name(), CurrencyEntity.USD.name());
        GetDepositRatesRequest request = new GetDepositRatesRequest(currencies, alias);
        return executor.execute((SessionData.isOffline()) ? api.rates(request) : legacyApi.rates(request))
                .map(depositRatesMapMapper::map)
                .compose(defaultErrorThrower.<Map<CurrencyEntity, List<DepositRatesEntity>>>defaultErrorTransformer());
    }

    @Override
    public Single<List<DepositOrderEntity>> getOrders(long startDate, long endDate) {
        // While offline, an empty response stands in for the request, so the result is an empty
        // order list.
        Single<DepositOrdersResponse> source = null;
        if (SessionData.isOffline()) {
            source = Single.just(new DepositOrdersResponse());
        } else {
            // The dates are sent as raw long values under the startDate and endDate keys.
            Map<String, Object> m = new HashMap<>();
            m.put(START_DATE_PARAMETER, startDate);
            m.put(END_PARAMETER, endDate);
            source = legacyApi.orders(m);
        }

        return executor.execute(source)
                .map(it -> extractOrders(it))
                .compose(defaultErrorThrower.<List<DepositOrderEntity>>defaultErrorTransformer());
    }

    @Override
    public Single<Boolean> signOrder(long orderId, String signCode) {
        // The sign code is sent as a plain-text body. The call always uses legacyApi and succeeds
        // only when the result text is ok.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), signCode);
        return executor.execute(legacyApi.sign(orderId, body))
                .map(it -> isResultOk(it))
                .map(it -> logSignDeposit(it))
                .compose(defaultErrorThrower.<Boolean>defaultErrorTransformer());
    }

    @Override
    public Single<Boolean> closeDeposit(String dealRef, String dealType, String dealBranch, String signerId) {
        // The four deal identifiers go into the close request, and the signer id comes from the
        // signers returned by getSigners.
        Map<String, String> params = new HashMap<>();
        params.put(DEAL_REF_PARAMETER, dealRef);
        params.put(DEAL_TYPE_PARAMETER, dealType);
        params.put(DEAL_BRANCH_PARAMETER, dealBranch);
        params.put(SIGNER_ID_PARAMETER, signerId);
        return executor.execute((SessionData.isOffline()) ? api.close(params) : legacyApi.close(params))
                .map(it -> isSuccessful(it))
                .map(it -> logClosingDeposit(it))
                .compose(defaultErrorThrower.<Boolean>defaultErrorTransformer());
    }

    @Override
    public Single<Boolean> updateDeposit(String dealRef, String dealType, String dealBranch, boolean capFl, Date endDate) {
        // The end date is formatted to a string with the date mapper before it is placed in the
        // parameters.
        String formatEndDate = dateStringMapper.reverseMap(endDate);
        Map<String, String> params = new HashMap<>();
        params.put(DEAL_REF_PARAMETER, dealRef);
        params.put(DEAL_TYPE_PARAMETER, dealType);
        params.put(DEAL_BRANCH_PARAMETER, dealBranch);
        // For example, capFl set to true sends capFL=Y, and false sends capFL=N.
        params.put(FLIC_PARAMETER, (capFl) ? CAPITALIZATION_PARAMETER : NO_CAPITALIZATION_PARAMETER);
        params.put(END_DATE_PARAMETER, formatEndDate);
        // Unlike the other write operations, renewal returns the success flag without tracking an
        // analytics event.
        return executor.execute((SessionData.isOffline()) ? api.renew(params) : legacyApi.renew(params))
                .map(it -> isSuccessful(it))
                .compose(defaultErrorThrower.<Boolean>defaultErrorTransformer());
    }

    @Override
    public Single<List<DepositStatementEntity>> getStatements(String depositId, String depositType, Date startDate, Date endDate) {
        // Both bounds are formatted with the same date mapper used by updateDeposit before the
        // transactions call.
        String start = dateStringMapper.reverseMap(startDate);
        String end = dateStringMapper.reverseMap(endDate);
        Single<DepositStatementsResponse> source = (SessionData.isOffline()) ? api.transactions(depositId, depositType, start, end) : legacyApi.transactions(depositId, depositType, start, end);
        return executor.execute(source)
                .map(it -> extractStatements(it))
                .map(depositStatementMapper::mapList)
                .compose(defaultErrorThrower.<List<DepositStatementEntity>>defaultErrorTransformer());
    }

    /**
     * Returns the list itself, typed as an Iterable, so that concatMapIterable can emit each
     * deposit separately.
     */
    private static Iterable<DepositResponse> asIterable(List<DepositResponse> list) throws Exception {
        return list;
    }

}
