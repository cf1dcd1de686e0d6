/*
 * Fetches account lists, statement pages, statement searches and printable statement or
 * payment-order documents from StatementsApi, with every request built the same way. Each public
 * method first runs ensureCompany, which loads the acc_statements cookie through PaymentsApi when
 * none is held or the company changed. It then calls the endpoint with the shared cookie,
 * authToken and company id, passes through reauthTransformer and schedulers.defaultTransformer,
 * and unwraps the Retrofit body. Document requests answer with a status: on "complete" the link is
 * downloaded, and on "wait" the request is repeated every second until it completes or fails.
 */
package app.account;

import android.text.TextUtils;
import android.util.Pair;

import app.core.IbanFormatter;
import app.errors.ErrorTransformers;

import exceptions.PendingStatusException;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import network.api.PaymentsApi;
import network.api.StatementsApi;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import app.payment.model.DateRange;

import retrofit2.Response;

import ua.renlalix.cb.core.entity.Account24;
import ua.renlalix.cb.data.network.request.StatementInvoiceRequest;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Statement;
import ua.renlalix.cb.utils.rest.models.json.AccountsResponse;
import ua.renlalix.cb.utils.rest.models.json.StatementsResult;

import io.reactivex.functions.Function;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class AccountStatementRepository {

    private final StatementsApi api;
    /**
     * Used only by loadCachedCookies, to fetch the acc_statements auth module that the cookie is
     * built from.
     */
    private final PaymentsApi cache;
    /**
     * Supplies defaultTransformer, applied at the end of each chain, and transformer(false),
     * applied inside applyReauth before error handling.
     */
    private final ErrorTransformers schedulers;

    /**
     * Company id the current cookie was loaded for; ensureCompany compares it to decide whether
     * the cookie can be reused.
     */
    private String companyId;
    /**
     * Shared by every request and set only by storeCookie; null until the first auth module load.
     */
    private String cookie;
    /**
     * Sent with every request; null until getAccounts stores the x-auth-token header, and
     * overwritten by each later getAccounts response.
     */
    private String authToken;

    public AccountStatementRepository(final StatementsApi api, PaymentsApi cache, ErrorTransformers schedulers) {
        this.api = api;
        this.cache = cache;
        this.schedulers = schedulers;
    }

    /**
     * The command selects the print mode: handleAccountResponse starts with "account" and polls
     * with "check". Dates are recomputed on every call, so each poll derives the period from the
     * same DateRange again.
     */
    private Observable<JsonObject> fetchWithCommand(final String command, final Company company, final Account24 account, final DateRange dateRange) {
        final Pair<String, String> dates = getPeriodDates(dateRange);
        return ensureCompany(company, Observable.just(company.getId())).flatMap(id -> requestAccountStatements(command, account, dates, id)).compose(reauthTransformer()).map(Response::body).compose(schedulers.defaultTransformer());
    }

    // Formats the period as yyyyMMdd; defaults to the last year up to today
    private Pair<String, String> getPeriodDates(DateRange dateRange) {
        // dateRange must not be null. A missing start falls back to one year before today, not one
        // year before the given end, so with an end set and no start the period still begins a
        // year before the current day. Both bounds are eight digits, year then month then day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        Calendar cal = GregorianCalendar.getInstance();
        String to = simpleDateFormat.format(dateRange.getEnd() != null ? dateRange.getEnd() : cal.getTime());
        // The calendar is moved back only after the end has been formatted, so the default end
        // stays today.
        cal.add(Calendar.YEAR, -1);
        String from = simpleDateFormat.format(dateRange.getStart() != null ? dateRange.getStart() : cal.getTime());
        return new Pair<>(from, to);
    }

    private Observable<JsonObject> requestStatementInvoice(Company company, Statement statement) {
        Calendar calendar = GregorianCalendar.getInstance();
        // The current time in milliseconds is taken when this method runs and sent with the
        // request; each poll calls this method again and so sends a new timestamp.
        long msec = calendar.getTimeInMillis();
        // The payer account goes through IbanFormatter.removeLeadingZeros and is sent together
        // with the statement's ref and refN.
        String payerAcc = IbanFormatter.removeLeadingZeros(statement.getPayer().getAcc());
        StatementInvoiceRequest request = new StatementInvoiceRequest(payerAcc, statement.getRef(), statement.getRefN());
        return ensureCompany(company, Observable.just(company.getId())).flatMap(id -> requestStatement(msec, request, id)).compose(reauthTransformer()).map(Response::body).compose(schedulers.defaultTransformer());
    }

    public Observable<Response<ResponseBody>> getStatementInvoice(Company company, Statement statement) {
        // Resolves the payment-order document for one statement to the raw downloaded file body;
        // handleInvoiceResponse decides between downloading, polling and failing.
        return requestStatementInvoice(company, statement).flatMap(object -> handleInvoiceResponse(company, statement, object)).compose(schedulers.defaultTransformer());
    }

    public Observable<List<Account24>> getAccounts(Company company) {
        // Here ensureCompany wraps the account request itself. doOnNext sits after
        // reauthTransformer, so the header is read from whichever attempt succeeded.
        return ensureCompany(company, Observable.just(company.getId()).flatMap(this::requestAccountList)).compose(reauthTransformer()).doOnNext(this::saveAuthToken).map(Response::body).map(AccountsResponse::getAccounts).compose(schedulers.defaultTransformer());
    }

    public Observable<Response<ResponseBody>> getAccountStatement(final Company company, final Account24 account, final DateRange dateRange) {
        // Starts the statement print with command "account"; handleAccountResponse turns the
        // status answer into a download.
        return fetchWithCommand("account", company, account, dateRange).flatMap(object -> handleAccountResponse(company, account, dateRange, object)).compose(schedulers.defaultTransformer());
    }

    public Observable<StatementsResult> getStatements(Company company, Account24 account, DateRange dateRange, int count, String next, String ref, String refN) {
        Pair<String, String> dates = getPeriodDates(dateRange);
        // count, next, ref and refN go unchanged to getSafeStatements for paging, with the period
        // taken from getPeriodDates.
        return ensureCompany(company, Observable.just(company.getId()).flatMap(id -> requestStatementsPage(account, dates, count, next, ref, refN, id))).compose(reauthTransformer()).map(Response::body).compose(schedulers.defaultTransformer());
    }

    public Observable<StatementsResult> searchStatements(Company company, Account24 account, DateRange dateRange, String query, int limit, int nextId) {
        Pair<String, String> timeRange = getPeriodDates(dateRange);
        // The search text is sent as a JSON body holding a single "query" member.
        JsonObject object = new JsonObject();
        object.add("query", new JsonPrimitive(query));
        return ensureCompany(company, Observable.just(company.getId()).flatMap(id -> requestStatementsByQuery(object, account, timeRange, limit, nextId, id))).compose(reauthTransformer()).map(Response::body).compose(schedulers.defaultTransformer());
    }

    private ObservableSource<Response<AccountsResponse>> requestAccountList(String s) throws Exception {
        return api.getAccounts(cookie, authToken, s);
    }

    private void saveAuthToken(Response response) throws Exception {
        Headers headers = response.headers();
        // With no headers at all the previous authToken is kept; otherwise the header value
        // replaces it, and OkHttp's Headers.get returns null when x-auth-token is absent.
        if (headers == null) {
            return;
        }
        authToken = headers.get("x-auth-token");
    }

    private ObservableSource<Response<JsonObject>> requestAccountStatements(String command, Account24 account, Pair<String, String> dateRange, String s) throws Exception {
        return api.printStatement(command, cookie, authToken, s, account.getAcc(), dateRange.first, dateRange.second);
    }

    private ObservableSource<Response<JsonObject>> requestStatement(long l, StatementInvoiceRequest statementInvoiceRequest, String s) throws Exception {
        return api.printPaymentOrders(cookie, authToken, s, l, statementInvoiceRequest);
    }

    // Downloads the document once it is complete; while it is still "wait", asks again every second
    private ObservableSource<Response<ResponseBody>> handleInvoiceResponse(Company company, Statement statement, JsonObject jsonObject) throws Exception {
        // Only a complete status with a non-empty link downloads at once. On wait, retryWhen
        // resubscribes to the whole timer chain, so every attempt, the first included, starts
        // after a one-second delay, and nothing limits the number of attempts while the server
        // keeps answering wait.
        if (jsonObject.has("status") && "complete".equals(jsonObject.get("status").getAsString()) && jsonObject.has("link") && !TextUtils.isEmpty(jsonObject.get("link").getAsString())) {
            return api.downloadAttachment(jsonObject.get("link").getAsString());
        } else if (jsonObject.has("status") && "wait".equals(jsonObject.get("status").getAsString())) {
            // Polling re-requests the invoice once per tick. A "wait" answer is turned into a
            // PendingStatusException so that it can be told apart from real failures.
            return Observable.timer(1, TimeUnit.SECONDS).flatMap(tick -> requestInvoiceAgain(company, statement, tick))
                    .doOnNext(response -> throwIfPending(response))
                    .retryWhen(errors -> pollPendingStatus(errors))
                    .map(response -> extractLink(response))
                    .flatMap(api::downloadAttachment);
        }
        // Reached when status is absent, when it is neither complete nor wait, and when it is
        // complete but the link is missing or empty.
        return Observable.error(new RuntimeException("error"));
    }

    private static ObservableSource pollPendingStatus(Observable errors) throws Exception {
        // Handed to retryWhen: each item this emits makes retryWhen resubscribe, and an error from
        // it ends the stream with that error.
        return errors.flatMap((Function<Throwable, ObservableSource>) AccountStatementRepository::mapPendingError);
    }

    private static String extractLink(JsonObject response) throws Exception {
        // Runs after retryWhen, so if a non-wait answer carries no link, Gson's get returns null,
        // getAsString throws, and that error goes straight to the subscriber without another
        // attempt.
        return response.get("link").getAsString();
    }

    private static void throwIfPending(JsonObject response) throws Exception {
        // Throwing from doOnNext turns a wait answer into an error signal that retryWhen can react
        // to.
        if (response.has("status") && "wait".equals(response.get("status").getAsString())) {
            throw new PendingStatusException();
        }
    }

    // A PendingStatusException triggers another attempt, any other error ends the polling
    private static ObservableSource mapPendingError(Throwable throwable) throws Exception {
        if (throwable instanceof PendingStatusException) {
            // Emitting the exception as an item is what requests the next attempt; the item's
            // value itself is ignored.
            return Observable.just(throwable);
        }
        // Other errors are passed on as errors, which stops the polling.
        return Observable.error(throwable).map(o -> AccountStatementRepository.returnError(throwable, o));
    }

    private static Throwable returnError(Throwable throwable, Object o) throws Exception {
        return throwable;
    }

    private ObservableSource<JsonObject> requestInvoiceAgain(Company company, Statement statement, Long aLong) throws Exception {
        // The tick value is ignored; each call is a complete new requestStatementInvoice,
        // including the cookie check and the reauth step.
        return requestStatementInvoice(company, statement);
    }

    private ObservableSource<Response<ResponseBody>> handleAccountResponse(Company company, Account24 account, DateRange dateRange, JsonObject jsonObject) throws Exception {
        // Same branching as handleInvoiceResponse, but here every poll sends command "check" for
        // the same account and period, while the first request used "account".
        if (jsonObject.has("status") && "complete".equals(jsonObject.get("status").getAsString()) && jsonObject.has("link") && !TextUtils.isEmpty(jsonObject.get("link").getAsString())) {
            return api.downloadAttachment(jsonObject.get("link").getAsString());
        } else if (jsonObject.has("status") && "wait".equals(jsonObject.get("status").getAsString())) {
            return Observable.timer(1, TimeUnit.SECONDS).flatMap(tick -> recheckAccount(company, account, dateRange, tick))
                    .doOnNext(response -> throwIfPendingStatus(response))
                    .retryWhen(errors -> pollInvoiceStatus(errors))
                    .map(o -> AccountStatementRepository.extractInvoiceLink(o))
                    .flatMap(api::downloadAttachment);
        }
        // Reached when status is absent, is neither complete nor wait, or is complete with a
        // missing or empty link.
        return Observable.error(new RuntimeException("error"));
    }

    private ObservableSource<JsonObject> recheckAccount(Company company, Account24 account, DateRange dateRange, Long aLong) throws Exception {
        return fetchWithCommand("check", company, account, dateRange);
    }

    private static ObservableSource pollInvoiceStatus(Observable o) throws Exception {
        return o.flatMap((Function<Throwable, ObservableSource>) AccountStatementRepository::mapInvoiceError);
    }

    private static String extractInvoiceLink(JsonObject response) throws Exception {
        // Sits after retryWhen, so a failure here reaches the subscriber directly.
        return response.get("link").getAsString();
    }

    private static void throwIfPendingStatus(JsonObject response) throws Exception {
        if (response.has("status") && "wait".equals(response.get("status").getAsString())) {
            throw new PendingStatusException();
        }
    }

    /**
     * This works the same way as mapPendingError: a PendingStatusException means still pending,
     * anything else ends the polling.
     */
    private static ObservableSource mapInvoiceError(Throwable throwable) throws Exception {
        if (throwable instanceof PendingStatusException) {
            return Observable.just(throwable);
        }
        return Observable.error(throwable).map(o -> AccountStatementRepository.returnInvoiceError(throwable, o));
    }

    private static Throwable returnInvoiceError(Throwable throwable, Object o) throws Exception {
        return throwable;
    }

    private void storeCookie(Map<String, String> map) throws Exception {
        // If the module map has no "data" key, string concatenation stores the text null after the
        // equals sign.
        cookie = "acc_statements=" + map.get("data");
    }

    private ObservableSource<Response<StatementsResult>> requestStatementsPage(Account24 account, Pair<String, String> dates, int count, String next, String ref, String refN, String s) throws Exception {
        return api.getSafeStatements(cookie, authToken, s, account.getAcc(), dates.first, dates.second, count, next, ref, refN);
    }

    private ObservableSource<Response<StatementsResult>> requestStatementsByQuery(JsonObject query, Account24 account, Pair<String, String> dates, int limit, int nextId, String s) throws Exception {
        return api.searchStatements(query, cookie, authToken, account.getAcc(), dates.first, dates.second, limit, nextId);
    }

    private <T> ObservableTransformer<T, T> reauthTransformer() {
        // Generic wrapper so that applyReauth, which works on raw types, can be used with compose
        // for any element type.
        return this::applyReauth;
    }

    private ObservableSource applyReauth(Observable source) {
        // The handler resumes from the original source, not the transformed one, so the retry runs
        // through loadCachedCookies and defaultTransformer instead of transformer(false). The
        // resumed stream has no handler of its own, so a second failure reaches the subscriber.
        return source.compose(schedulers.transformer(false)).onErrorResumeNext((Function<Throwable, ObservableSource>) e -> onReauthError(source, e));
    }

    // On PendingStatusException the cookie is loaded again and the request repeated
    private ObservableSource onReauthError(Observable source, Throwable throwable) throws Exception {
        if (throwable instanceof PendingStatusException) {
            return loadCachedCookies(source);
        }
        return Observable.error(throwable);
    }

    // Loads the cookie when none is stored yet or the company has changed
    private <T> Observable<T> ensureCompany(Company company, Observable<T> source) {
        // company.getId() must not be null, since equals is called on it.
        if (cookie != null && company.getId().equals(companyId)) {
            return source;
        }
        // The company id is recorded only once its cookie is stored, so a failed load is retried
        // on the next request instead of reusing the previous company's cookie.
        return loadCachedCookies(source.doOnSubscribe(d -> companyId = company.getId()));
    }

    private <T> Observable<T> loadCachedCookies(Observable<T> source) {
        // The request is subscribed inside flatMap, after storeCookie has run for the fetched
        // module, so it reads the newly stored cookie. An error from getExtAuthModule fails the
        // request before companyId is updated, so the next call tries the load again.
        return cache.getExtAuthModule("acc_statements")
                .doOnNext(this::storeCookie)
                .flatMap(data -> passThrough(source, data))
                .compose(schedulers.defaultTransformer());
    }

    @SuppressWarnings("unused")
    private static ObservableSource passThrough(Observable source, Map data) throws Exception {
        return source;
    }
}
