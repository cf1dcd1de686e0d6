/*
 * Runs the app's exchange documents, requests, contracts and SWIFT authorization against FeaApi,
 * with PaymentsApi supplying external auth data and SWIFT requisites. The constructor derives a
 * string from the "data" field of an auth-module lookup and feeds it into three authorization
 * calls (payments, contracts, SWIFT), each wrapped in a FallbackSource with a default response and
 * a storage key. The payments and contract auth responses also pass their EkbIdJur string to
 * EkbIdInterceptor. Most public methods build one API call, route it through the matching
 * FallbackSource's fetch, unwrap the Retrofit body and compose an error transformer. Creating and
 * signing a request also report to FeaAnalytics.
 */
package app.account;

import android.text.TextUtils;

import app.analytics.SessionClient;
import app.config.CookieStore;
import app.config.DeviceInfo;
import app.errors.ErrorTransformers;
import app.errors.ServerErrorTransformers;
import app.network.EkbIdInterceptor;
import app.rest.mapping.SwiftRequisitesMapper;
import app.settings3.FallbackSource;

import app.payment.model.ExchangeDocument;
import app.payment.model.PaymentStatus;

import fea.FeaAnalytics;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import network.api.FeaApi;
import network.api.PaymentsApi;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import retrofit2.Response;

import ua.renlalix.cb.core.entity.SwiftRequisitesEntity;
import ua.renlalix.cb.data.network.response.FeaContractAuthResponse;
import ua.renlalix.cb.data.network.response.FeaPaymentsAuthResponse;
import ua.renlalix.cb.utils.rest.models.ExchangeContract;
import ua.renlalix.cb.utils.rest.models.ExchangeHistoryAction;
import ua.renlalix.cb.utils.rest.models.ExchangePayment;
import ua.renlalix.cb.utils.rest.models.ExchangeRequest;
import ua.renlalix.cb.utils.rest.models.PaymentsCounter;
import ua.renlalix.cb.utils.rest.models.json.ClarifySumResponse;
import ua.renlalix.cb.utils.rest.models.json.ExchangeContractsResponse;
import ua.renlalix.cb.utils.rest.models.json.ExchangeRequestResponse;
import ua.renlalix.cb.utils.rest.models.json.ExchangeRequestsResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import wd.SwiftSettings;
import io.reactivex.schedulers.Schedulers;

public class FeaRepository {

    private final FeaApi api;
    private final PaymentsApi requisitesApi;
    private final SessionClient logger;
    /**
     * Despite its name this is a ServerErrorTransformers; its defaultTransformer is composed onto
     * every call that acts on a document, plus getRequestContent and clarifySum.
     */
    private final ServerErrorTransformers scheduler;
    /**
     * Its transformers finish the contract, requisites, counter and list reads, and it is handed
     * to every FallbackSource built here.
     */
    private final ErrorTransformers ioSchedulers;
    private final CookieStore sessionStore;
    private final FeaAnalytics exchangeStore;
    private final String language;
    /**
     * Sent with the save, send-for-sign, send and sign calls alongside the language.
     */
    private final String sessionId;

    private final FallbackSource<FeaContractAuthResponse> contractAuthCache;
    private final FallbackSource<FeaPaymentsAuthResponse> paymentsAuthCache;
    private final FallbackSource<ResponseBody> swiftCache;
    private final SwiftRequisitesMapper swiftMapper;

    public FeaRepository(FeaApi api,
                         PaymentsApi requisitesApi,
                         SessionClient logger,
                         ServerErrorTransformers scheduler,
                         ErrorTransformers ioSchedulers,
                         CookieStore sessionStore,
                         FeaAnalytics exchangeStore,
                         DeviceInfo deviceInfo,
                         SwiftRequisitesMapper swiftMapper)
    {
        this.api = api;
        this.requisitesApi = requisitesApi;
        this.sessionStore = sessionStore;
        this.logger = logger;
        this.scheduler = scheduler;
        this.ioSchedulers = ioSchedulers;
        this.exchangeStore = exchangeStore;
        // Read once here, so a language change after construction is not seen by later requests.
        language = deviceInfo.getLanguage();
        this.swiftMapper = swiftMapper;
        String deviceSession = deviceInfo.getSessionId();
        // TextUtils.isEmpty covers both null and "", so the server always receives a non-empty
        // session value.
        sessionId = TextUtils.isEmpty(deviceSession) ? "none" : deviceSession;

        // The "data" string of the external auth module is the input for all three authorization
        // chains below.
        Observable<String> ekb = requisitesApi.getExtAuthModule("fea")
                .map(FeaRepository::extractData);

        // Each successful payments or contract auth response pushes its EkbIdJur string into
        // EkbIdInterceptor through a static call, not through this instance.
        Observable<FeaPaymentsAuthResponse> payments = ekb.flatMap(this::requestPayments).doOnNext(FeaRepository::logPaymentsEkb);
        Observable<FeaContractAuthResponse> orders = ekb.flatMap(this::requestOrders).doOnNext(FeaRepository::logContractEkb);
        Observable<ResponseBody> swift = ekb.flatMap(this::requestAuth);

        // The empty response objects are the defaults each FallbackSource is given; each source
        // also gets its own storage key.
        this.contractAuthCache = new FallbackSource<>(orders, ioSchedulers, sessionStore, new FeaContractAuthResponse(), "P24FEAC");
        this.paymentsAuthCache = new FallbackSource<>(payments, ioSchedulers, sessionStore, new FeaPaymentsAuthResponse(), "P24FEA_Orders");
        // SWIFT auth without an order number; createSwiftStream builds the per-order variant.
        this.swiftCache = wrapSwift(swift);
    }

    /**
     * Returns null when "data" is absent and throws ClassCastException if the value is not a
     * String.
     */
    private static String extractData(Map map) throws Exception {
        return (String) map.get("data");
    }

    /**
     * Passes the order number as the third argument, where requestAuth passes null.
     */
    private ObservableSource<ResponseBody> authorizeP24(String order, String data) throws Exception {
        return api.authSwift(data, "p24v3", order);
    }

    private void logCopyApplication(ExchangeDocument it) throws Exception {
        // Only copies of an ExchangeRequest are tracked; other document types are copied silently.
        if(it instanceof ExchangeRequest)
            logger.trackEvent("Fea", "CopyApplication");
    }

    private static String extractContent(Map map) throws Exception {
        return (String) map.get("content");
    }

    private static Map extractDataMap(Map map) throws Exception {
        return (Map) map.get("data");
    }

    private static boolean hasType(ExchangeHistoryAction action) throws Exception {
        return action.getType() != null;
    }

    // Drops edit history entries without a type before returning the request
    private static ObservableSource<ExchangeRequest> filterEditHistory(ExchangeRequest request) throws Exception {
        if (request.getEditHistory() != null) {
            // RxJava's sorted() with no comparator needs each ExchangeHistoryAction to be
            // Comparable; the filtered, sorted list replaces the request's history in place on the
            // io scheduler.
            return Observable.fromIterable(request.getEditHistory()).filter(FeaRepository::hasType).sorted().toList().toObservable()
                    .doOnNext(request::setEditHistory).map(list -> request).subscribeOn(Schedulers.io());
        }
        // A request whose history is null passes through untouched.
        return Observable.just(request);
    }

    private static String extractSwiftData(Map map) throws Exception {
        return (String) map.get("data");
    }

    private ObservableSource<FeaPaymentsAuthResponse> requestPayments(String data) throws Exception {
        return api.authPayment(data, "p24v3");
    }

    private static void logPaymentsEkb(FeaPaymentsAuthResponse response) throws Exception {
        EkbIdInterceptor.setEkbIdJur(response.getEkbIdJurStr());
    }

    private ObservableSource<FeaContractAuthResponse> requestOrders(String data) throws Exception {
        return api.authContract(data, "p24v3");
    }

    private static void logContractEkb(FeaContractAuthResponse response) throws Exception {
        EkbIdInterceptor.setEkbIdJur(response.getEkbIdJurStr());
    }

    private ObservableSource<ResponseBody> requestAuth(String data) throws Exception {
        return api.authSwift(data, "p24v3", null);
    }

    // Copies the ids assigned by the server into the request's payment
    private static ExchangeRequest fillPaymentIds(ExchangeRequest request, Map map) throws Exception {
        // If "data" is missing or not a map, the request is returned with its payment ids
        // unchanged.
        if (map.containsKey("data") && map.get("data") instanceof Map) {
            Map data = (Map) map.get("data");
            // A request with no payment is returned as it came, even when the server sent ids.
            if (request.getPayment() != null && data != null) {
                if (data.containsKey("innerId")) {
                    // A JSON number arrives as a Double, which is written without its ".0": 123
                    // gives "123". An explicit JSON null becomes the text "null".
                    String innerId = idText(data.get("innerId"));
                    request.getPayment().setInnerOrderId(innerId);
                }
                // numDoc uses the same conversion; if either key is missing, the value already on
                // the payment stays.
                if (data.containsKey("numDoc")) {
                    String numDoc = idText(data.get("numDoc"));
                    request.getPayment().setNumDoc(numDoc);
                }
            }
        }
        return request;
    }

    private static String idText(Object value) {
        // Going through BigDecimal keeps large or round numbers plain: 1.5E10 gives "15000000000"
        // and 100.0 gives "100" rather than "1E+2".
        return value instanceof Number ? new BigDecimal(value.toString()).stripTrailingZeros().toPlainString() : String.valueOf(value);
    }

    private ExchangeRequest logRequestCreated(ExchangeRequest request) throws Exception {
        exchangeStore.onRequestCreated(request);
        return request;
    }

    private void logRequestSigned(ExchangeRequest request, Response response) throws Exception {
        // The server response is ignored; this runs from doOnNext on each emitted response, before
        // the body is unwrapped.
        exchangeStore.onRequestSigned(request);
    }

    private <T> Observable<T> withPaymentsAuth(Observable<T> observable) {
        return paymentsAuthCache.fetch(observable);
    }

    private <T> Observable<T> withContractAuth(Observable<T> observable) {
        return contractAuthCache.fetch(observable);
    }

    public Observable<ExchangeDocument> copyDocument(ExchangeDocument document) {
        // Emits the caller's own document once the copy call succeeds; the response body is
        // discarded, and tracking happens only after success.
        return withPaymentsAuth(api.copyPaymentByRef(document.getRef()).map(Response::body).map(map -> document))
                .doOnNext(this::logCopyApplication).compose(scheduler.defaultTransformer());
    }

    public Observable<ExchangeRequest> updateRequest(ExchangeRequest request) {
        // Sends the request to the forecast endpoint and re-emits the same request object; nothing
        // from the response is copied into it.
        return withPaymentsAuth(api.forecastPayment(request).map(Response::body).map(map -> request)).compose(scheduler.defaultTransformer());
    }

    public Observable<String> getRequestContent(ExchangeRequest request) {
        // Needs a request with a payment. If "data" or "content" is missing, the map step yields
        // null, which RxJava 2 turns into a NullPointerException error.
        return withPaymentsAuth(api.getPaymentContent(request.getPayment().getInnerOrderId()).map(Response::body)
                .map(FeaRepository::extractDataMap).map(FeaRepository::extractContent))
                .compose(scheduler.defaultTransformer());
    }

    public Observable<ExchangeContractsResponse> getContracts(int offset) {
        // Locale.US keeps the formatted date in ASCII digits regardless of device locale.
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
        Map<String, Object> map = new HashMap<>();
        map.put("ref", "0");
        map.put("startDate", "01.01.1900");
        // The range ends at the current day, formatted as day, month, year.
        map.put("endDate", format.format(GregorianCalendar.getInstance().getTime()));
        map.put("offset", String.valueOf(offset));
        // Only contracts in the "c" and "m" states are asked for.
        map.put("states", new String[]{"c", "m"});
        return withContractAuth(api.getContracts(map).map(Response::body)).compose(ioSchedulers.defaultTransformer());
    }

    public Observable<SwiftRequisitesEntity> fetchSwiftRequisites() {
        // The only data call here with neither auth wrapper; the raw result goes straight through
        // swiftMapper.
        return requisitesApi.getSwiftRequisitesStub().map(swiftMapper::map).compose(ioSchedulers.defaultTransformer());
    }

    public Observable<PaymentsCounter> getPaymentsCounter(ExchangeContract contract) {
        Map<String, String> map = new HashMap<>();
        map.put("createFrom", "");
        map.put("createTo", "");
        // Without a contract the agreementId key is left out entirely, whereas getRequests sends
        // it as an empty string.
        if (contract != null) {
            map.put("agreementId", contract.getRef());
        }
        // Uses transformer(false) instead of the default transformer used by the other reads.
        return withPaymentsAuth(api.getPaymentCounters(map).map(Response::body)).compose(ioSchedulers.transformer(false));
    }

    public Observable<ExchangeRequest> getRequest(String id) {
        // The unwrapped request is then cleaned by filterEditHistory before it is emitted.
        return withPaymentsAuth(api.getFullPayment(id).map(Response::body).map(ExchangeRequestResponse::getExchangeRequest)
                .flatMap(FeaRepository::filterEditHistory))
                .compose(ioSchedulers.defaultTransformer());
    }

    public Observable<ExchangeRequestsResponse> getRequests(PaymentStatus status, int offset, ExchangeContract contract, String searchWord) {
        Map<String, String> map = new HashMap<>();
        map.put("innerOrderType", "");
        // status must not be null, since its code is read here.
        map.put("paymentFrontStatus", status.getCode());
        if (contract != null) {
            map.put("agreementId", contract.getRef());
        } else {
            map.put("agreementId", "");
        }
        map.put("sortMarker", "DESC");
        map.put("sumFrom", "");
        map.put("sumTo", "");
        map.put("createFrom", "");
        map.put("createTo", "");
        map.put("currencyFrom", "");
        map.put("currencyTo", "");
        // A null searchWord is put into the map as a null value.
        map.put("searchWord", searchWord);
        // The key is spelled "offSet" here, unlike "offset" in getContracts.
        map.put("offSet", String.valueOf(offset));
        map.put("limit", "");
        return withPaymentsAuth(api.getJournal(map).map(Response::body)).compose(ioSchedulers.defaultTransformer());
    }

    public Observable<Map<String, Object>> sendRequestText(ExchangeRequest request, String text) {
        // The text goes out as a text/plain body of the reject call, keyed by the payment's inner
        // order id.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), text);
        return withPaymentsAuth(api.rejectPayment(request.getPayment().getInnerOrderId(), body).map(Response::body))
                .compose(scheduler.defaultTransformer());
    }

    public Observable<ExchangeDocument> revokeDocument(ExchangeDocument document) {
        // Emits the caller's document after the delete call; the response body is dropped.
        return withPaymentsAuth(api.deletePayment(document.getRef()).map(Response::body).map(map -> document))
                .compose(scheduler.defaultTransformer());
    }

    public Observable<ExchangeRequest> createRequest(ExchangeRequest request) {
        // Ids are filled in before the analytics call, so FeaAnalytics sees the server-assigned
        // inner order id and document number.
        return withPaymentsAuth(api.saveOrEditPayment(request, "A", sessionId, language).map(Response::body)
                .map(map -> fillPaymentIds(request, map)).map(this::logRequestCreated))
                .compose(scheduler.defaultTransformer());
    }

    public Observable<ExchangeDocument> confirmDocument(ExchangeDocument document) {
        // Uses the same "A" flag, session id and language as createRequest, but addresses the
        // document by its ref.
        return withPaymentsAuth(api.sendPaymentForSign(document.getRef(), "A", sessionId, language).map(Response::body)
                .map(map -> document)).compose(scheduler.defaultTransformer());
    }

    public Observable<ExchangeDocument> sendDocument(ExchangeDocument document) {
        return withPaymentsAuth(api.sendPayment(document.getRef(), "A", sessionId, language).map(Response::body)
                .map(map -> document)).compose(scheduler.defaultTransformer());
    }

    public Observable<Map<String, Object>> signRequest(ExchangeRequest request, String text) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), text);
        // Signs with the "smart_id" method; the signed event fires on the raw response, then only
        // the body map is emitted.
        return withPaymentsAuth(api.signPayment(request.getPayment().getInnerOrderId(), "A", sessionId, language, "smart_id", body)
                .doOnNext(response -> logRequestSigned(request, response)).map(Response::body)).compose(scheduler.defaultTransformer());
    }

    public FallbackSource<ResponseBody> createSwiftStream(String order) {
        // Each call builds a new FallbackSource that shares the "P24FEA_Swift" key with the
        // constructor's SWIFT source.
        return wrapSwift(requisitesApi.getExtAuth("fea", order).map(FeaRepository::extractSwiftData)
                .flatMap(data -> authorizeP24(order, data)));
    }

    public FallbackSource<ResponseBody> wrapSwift(Observable<ResponseBody> observable) {
        // SwiftSettings.DEFAULT_BODY is the default response given to every SWIFT source built
        // here.
        return new FallbackSource<>(observable, ioSchedulers, sessionStore, SwiftSettings.DEFAULT_BODY, "P24FEA_Swift");
    }

    public Observable<ClarifySumResponse> clarifySum(ExchangePayment payment) {
        // Emits the server's ClarifySumResponse directly rather than the payment that was passed
        // in.
        return withPaymentsAuth(api.clarifySum(payment).map(Response::body)).compose(scheduler.defaultTransformer());
    }
}
