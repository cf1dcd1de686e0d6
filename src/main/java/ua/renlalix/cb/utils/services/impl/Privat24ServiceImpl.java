/*
 * Wraps the PaymentsApi network calls in RxJava streams for payments, templates, balances, banks,
 * currency rates, revocation receipts and company data, mostly mapping each Retrofit Response to
 * its body and then composing one of the injected error transformers. Saving, copying, preparing
 * and repeating payments share one pipeline: setSourceForPayment adjusts source and payment type,
 * getPaymentPred runs a prediction whose known errors handlePredError turns into an empty result,
 * validatePredResponseFields may reject an exchequer warning, and the payment is then created or
 * updated and re-read through getPaymentById, which attaches a Base64 signing payload. Payment and
 * Template objects passed in are changed in place along the way, so callers see the altered
 * fields. Analytics events go to SessionClient on save, send, sign and copy, and revocation
 * receipts are polled every 500 ms for up to about 30 seconds.
 */
package ua.renlalix.cb.utils.services.impl;

import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.util.Pair;

import exceptions.ApiException;
import exceptions.AutoSignRequiredException;
import exceptions.SavePaymentException;

import payments.PaymentsType;

import logging.Logger;

import menu.SelectedPaymentsMenuItem;

import app.core.Base64Decoder;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import app.payment.model.PaymentInternalType;

import java.io.Serializable;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.errors.ErrorTransformers;
import app.errors.PaymentErrorHandler;
import app.errors.ServerErrorTransformers;

import network.api.PaymentsApi;

import app.account.PaymentTemplatesRepository;
import app.account.Privat24Api;

import okhttp3.ResponseBody;

import retrofit2.Response;

import app.context.AppContextProvider;

import app.config.CompanySession;
import app.config.SessionData;

import app.analytics.SessionClient;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.PaymentPredErrorData;
import ua.renlalix.cb.core.entity.PaymentSourceEntity;
import ua.renlalix.cb.data.network.response.AcskSettingsResponse;
import ua.renlalix.cb.data.network.response.DutyDepartmentResponse;
import ua.renlalix.cb.data.network.response.PaymentPredResponse;
import ua.renlalix.cb.data.network.response.PaymentRevokePdfIdResponse;
import ua.renlalix.cb.domain.models.Autosign;
import ua.renlalix.cb.domain.models.CompaniesRequestBody;
import ua.renlalix.cb.domain.models.IncomePaymentsRequest;
import ua.renlalix.cb.domain.models.PaymentRevokeRequest;
import ua.renlalix.cb.domain.models.PaymentsPage;
import ua.renlalix.cb.domain.models.Role;
import ua.renlalix.cb.domain.models.SearchCompaniesRequestBody;
import ua.renlalix.cb.domain.models.SignLevel;
import ua.renlalix.cb.utils.rest.models.Account;
import ua.renlalix.cb.utils.rest.models.AccountBalance;
import ua.renlalix.cb.utils.rest.models.Balance;
import ua.renlalix.cb.utils.rest.models.Bank;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.CurrencyHistory;
import ua.renlalix.cb.utils.rest.models.CurrencyRate;
import ua.renlalix.cb.utils.rest.models.ExchangeRatesResponse;
import ua.renlalix.cb.utils.rest.models.Message;
import ua.renlalix.cb.utils.rest.models.Meta;
import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.rest.models.PaymentSource;
import ua.renlalix.cb.utils.rest.models.PaymentStatusShort;
import ua.renlalix.cb.utils.rest.models.Template;
import ua.renlalix.cb.utils.rest.models.json.CompaniesResponse;
import ua.renlalix.cb.utils.rest.models.json.PaymentSendResponse;
import ua.renlalix.cb.utils.rest.models.json.PaymentsResult;

/**
 * Implements both Privat24Api and repository.PaymentService over one PaymentsApi. Its only state
 * is the eight collaborators set in the constructor, so the state that flows between calls lives
 * in the Payment and Template objects that callers pass in and that many methods change.
 */
public class Privat24ServiceImpl implements Privat24Api, repository.PaymentService {

    private final AppContextProvider contextProvider;
    /**
     * Its defaultTransformer() is composed onto most plain read calls; it is protected so that
     * subclasses can compose the same transformer.
     */
    protected final ErrorTransformers schedulers;
    private final PaymentsApi paymentApi;
    /**
     * Offers defaultTransformer() and withErrorMessage(String); the revoke and receipt flows use
     * the second so that failures carry a localized resource text.
     */
    private final ServerErrorTransformers errorHandlers;
    /**
     * Its transformers take the payment or template the failure belongs to, or null when there is
     * none, and doSavePayment also uses transformer(payment, true) for new payments.
     */
    private final PaymentErrorHandler errorMapper;
    /**
     * Read for isOffline(), which short-circuits bank and autosign lookups, and for
     * isBudgetStructuralAvailable(), which decides whether budget payments get the "bs" type.
     */
    private final SessionData featureFlags;
    /**
     * Supplies the company id for the counters and sign-discard requests, and the company entity
     * that trackPaymentSave compares with the recipient.
     */
    private final CompanySession companyHolder;
    private final SessionClient analytics;

    public Privat24ServiceImpl(AppContextProvider contextProvider,
                               PaymentsApi paymentApi,
                               ErrorTransformers schedulers,
                               PaymentErrorHandler errorMapper,
                               ServerErrorTransformers errorHandlers,
                               SessionData featureFlags,
                               CompanySession companyHolder,
                               SessionClient analytics) {
        this.contextProvider = contextProvider;
        this.paymentApi = paymentApi;
        this.schedulers = schedulers;
        this.errorMapper = errorMapper;
        this.errorHandlers = errorHandlers;
        this.featureFlags = featureFlags;
        this.companyHolder = companyHolder;
        this.analytics = analytics;
    }

    @Override
    public Observable<String> getDocNumber() {
        return paymentApi.getDocNumber()
                .map(Response::body)
                .map(Message::getMessage)
                .onErrorReturn(throwable -> "1");
    }

    @Override
    public Observable<String> getPaymentDocNumber(Payment payment) {
        Locale locale = Locale.US;
        final SimpleDateFormat clientFormat = new SimpleDateFormat("dd.MM.yyyy", locale);
        final SimpleDateFormat serverFormat = new SimpleDateFormat("yyyyMMdd", locale);

        final Observable<Response<Map<String, Object>>> stmt;
        // Income payments are looked up by lowercased bpl ref, payer account, ref and date. Every
        // other status passes "1" first and sends the ref in the third argument position instead
        // of the fourth.
        if (payment.getPaymentStatusShort() == PaymentStatusShort.INCOME) {
            String date = null;
            final String d = payment.getPayment_date();
            // The client date reorders day, month and year into year, month, day with no
            // separators. A null or unparseable date leaves date null, and the request is still
            // sent without it.
            if (d != null) {
                try {
                    final Date clientDate = clientFormat.parse(d);
                    if (clientDate != null) {
                        date = serverFormat.format(clientDate);
                    }
                } catch (Exception e) {
                    // The parse error is only logged, so a malformed date does not stop the PDF
                    // request.
                    Logger.log(e);
                }
            }

            // getBplRefN() must be non-null here, because toLowerCase is called on it directly.
            stmt = paymentApi.getPaymentPdf(payment.getBplRefN().toLowerCase(),
                    payment.getPayer_account(), null, payment.getRef(), date);
        } else {
            stmt = paymentApi.getPaymentPdf("1", payment.getPayer_account(),
                    payment.getRef(), null, null);
        }

        return stmt
                .map(Response::body)
                .map(map -> String.valueOf(map.get("data")))
                .compose(errorHandlers.defaultTransformer());
    }

    @Override
    public Observable<Balance> getCompanyBalance(Company card) {
        // The company id is sent as both arguments of the balance request.
        return paymentApi.getBalance(card.getId(), card.getId())
                .compose(schedulers.defaultTransformer());
    }

    @Override
    public Observable<Payment> confirmPayment(Payment payment) {
        // On success the same payment instance is emitted unchanged, because the response content
        // is ignored. Failures are mapped with that payment attached.
        return paymentApi.deletePaymentByRef(payment.getPayment_ref())
                .map(response -> payment)
                .compose(errorMapper.defaultTransformer(payment));
    }

    @Override
    public Observable<Boolean> hasAdditionalCommission() {
        // Emits true only when the settings carry additional_commission as a JSON primitive that
        // reads as true. An absent key, a non-primitive value or a failed request all give false.
        return paymentApi.getSettings()
                .map(jsonObject -> readBooleanField("additional_commission", jsonObject))
                .onErrorReturnItem(Boolean.FALSE);
    }

    @Override
    public Observable<List<Company>> searchCompanies(SearchCompaniesRequestBody requestBody) {
        // The body's companies list is emitted as a whole, and a null body surfaces as an error
        // through the transformer.
        return paymentApi.searchCompanies(requestBody)
                .map(Response::body)
                .map(CompaniesResponse::getCompanies)
                .compose(schedulers.defaultTransformer());
    }

    @Override
    public Observable<Message> getMessages() {
        // The response content is ignored. Any success yields Message(true) with text "ok", and
        // any failure yields Message(false), so this stream does not error.
        return paymentApi.initData()
                .map(response -> createOkMessage(response))
                .onErrorReturnItem(new Message(false));
    }

    @Override
    public Single<String> observeToken() {
        // Round-trips through Observable so that Response::body can be mapped, then returns to a
        // Single. A missing "jwt" key makes extractJwt throw, and the Single fails.
        return paymentApi.getAuthChannel()
                .toObservable()
                .map(Response::body)
                .map(response -> extractJwt(response))
                .singleOrError();
    }

    @Override
    public Single<Response<Void>> checkSession() {
        // Passed straight through, with no body mapping and no error transformer.
        return paymentApi.extendSession();
    }

    @Override
    public Observable<String> getBankName(String code) {
        // Same as findBankName with no account filter.
        return findBankName(code, null);
    }

    @Override
    public Observable<String> findBankName(String code, String account) {
        // In offline mode "-" is returned at once and no request is made.
        if (featureFlags.isOffline()) {
            return Observable.just("-");
        }
        return paymentApi.getBanksByMfo(code, account)
                .map(Response::body)
                .map(banks -> extractRecipientText(banks))
                .compose(schedulers.defaultTransformer());
    }

    @Override
    public Observable<Autosign> getAutosign(String payerAccount, String recipientAccount) {
        // In offline mode a default Autosign is emitted without a request.
        if (featureFlags.isOffline()) {
            return Observable.just(new Autosign());
        }
        // Both accounts go in the request body; a null account is still put into the map as a null
        // value.
        Map<String, String> body = new HashMap<>();
        body.put("payer_account", payerAccount);
        body.put("recipient_account", recipientAccount);
        return paymentApi.getAutosignStatus(body)
                .map(Response::body)
                .compose(schedulers.defaultTransformer());
    }

    @Override
    public Observable<Company> getCompanyInfo(String url) {
        Map<String, String> attr = new HashMap<>();
        attr.put("action", "company_info");
        // Calls the company URL with action company_info and emits the first company. An empty
        // list makes get(0) throw, and that arrives as an error.
        return paymentApi.getCompanies(url, attr)
                .map(Response::body)
                .map(companies -> firstCompany(companies))
                .compose(schedulers.defaultTransformer());
    }

    @Override
    public Observable<PaymentsResult> getPaymentsList(PaymentsPage paymentsPage, int limit) {
        // The meta supplies the date range, the pagination id and the archive flag for both
        // branches.
        Meta meta = paymentsPage.getMeta();
        PaymentsType paymentsItem = paymentsPage.getPaymentsTab();
        // A search tab with an empty or null query returns an empty result without contacting the
        // server. Otherwise it searches across every PaymentInternalType value.
        if (paymentsItem instanceof SelectedPaymentsMenuItem) {
            String query = paymentsPage.getQuery();
            if (TextUtils.isEmpty(query)) {
                return Observable.just(PaymentsResult.emptyResult());
            }
            return paymentApi.searchJournal(paymentsItem.getCategory(), query, PaymentInternalType.values(), limit, meta.getFromDate(), meta.getToDate(), meta.getPaginationId(), meta.isArchive())
                    .map(Response::body)
                    .compose(schedulers.defaultTransformer());
        } else {
            // Ordinary tabs send their category, the tab status and the filter.
            return paymentApi.getJournalV3(paymentsItem.getCategory(), paymentsPage.getPaymentsTab().getStatus(), paymentsItem.getFilter(), limit, meta.getFromDate(), meta.getToDate(), meta.getPaginationId(), meta.isArchive())
                    .map(Response::body)
                    .compose(schedulers.defaultTransformer());
        }
    }

    @Override
    public Observable<Map<String, Long>> getPaymentCounters() {
        // Counters are requested only for these four internal types and the current company.
        final PaymentInternalType[] statuses = {PaymentInternalType.NBU, PaymentInternalType.BUDGET,
                PaymentInternalType.BUDGET_STRUCT, PaymentInternalType.CARD};
        return paymentApi.getPayStatus(companyHolder.getCompanyId(), statuses)
                .onErrorResumeNext((Throwable throwable) -> Observable.empty())
                .map(Response::body);
    }

    @Override
    public Observable<Payment> reloadPayment(Payment payment) {
        // Reloads by payment_ref, not by ref.
        return getPaymentById(payment.getPayment_ref());
    }

    @Override
    public Observable<Payment> getPaymentById(String payment_ref) {
        // The API yields the Payment paired with its raw JSON. If the JSON has
        // fields_for_sign.fields, an object is built from those keys in listed order with their
        // top-level values, then serialized as UTF-8 and Base64-encoded into base64ForSign;
        // otherwise base64ForSign is set to null. For example, fields ["payment_ref","amount"]
        // with amount 10 build {"payment_ref":<argument>,"amount":10} before encoding, because
        // Gson's JsonObject keeps insertion order.
        return paymentApi.getPaymentInfo(payment_ref)
                .map(jwt -> {
                    Payment payment = jwt.first;
                    JsonObject json = jwt.second;
                    final String base64;
                    if (json.has("fields_for_sign")) {
                        final JsonObject sign_fields = json.getAsJsonObject("fields_for_sign");
                        if (sign_fields.has("fields")) {
                            final JsonArray sign_fields_arr = sign_fields.getAsJsonArray("fields");

                            final int c = sign_fields_arr.size();
                            JsonObject obj_sign = new JsonObject();
                            for (int i = 0; i < c; i++) {
                                String key_sign = sign_fields_arr.get(i).getAsString();

                                // payment_ref is taken from the argument rather than the JSON, so
                                // the signed payload names the ref that this call requested.
                                if (key_sign.equals("payment_ref")) {
                                    obj_sign.add("payment_ref", new JsonPrimitive(payment_ref));
                                } else {
                                    JsonElement el = json.get(key_sign);
                                    // Listed keys that the JSON lacks are skipped rather than
                                    // added as null, so the payload holds only fields that are
                                    // present.
                                    if (el != null) {
                                        obj_sign.add(key_sign, el);
                                    }
                                }
                            }

                            base64 = Base64Decoder.encode(obj_sign.toString().getBytes(Charset.forName("UTF-8")));
                        } else {
                            base64 = null;
                        }
                    } else {
                        base64 = null;
                    }

                    // Set in every case, so a response without a sign field list leaves
                    // base64ForSign null.
                    payment.setBase64ForSign(base64);

                    return payment;
                })
                .compose(errorMapper.defaultTransformer(null));
    }

    @Override
    public Observable<Boolean> sendFeedback(String cause, String comment) {
        // A non-null comment is sent as "cause: comment", for example cause "slow" and comment
        // "hangs" give "slow: hangs". A null comment stays null and is put into the body as such.
        if (comment != null) comment = cause + ": " + comment;
        Map<String, String> body = new HashMap<>();
        body.put("cause", cause);
        body.put("comment", comment);
        // The response is discarded, and any success emits TRUE.
        return paymentApi.leaveComment(body)
                .map(response -> Boolean.TRUE)
                .compose(schedulers.defaultTransformer());
    }

    @Override
    public Observable<AccountBalance> getAccountBalance(Account account) {
        // No transformer or error mapping is applied, so errors and threading are left to the
        // subscriber.
        return paymentApi.getAccountBalance(account.getACC())
                .map(Response::body);
    }

    @Override
    public Observable<Payment> updatePaymentStatus(final Payment payment) {
        // Marks the payment by ref and copies only the returned status onto the passed payment,
        // which is emitted as the same instance.
        return paymentApi.markPayment(payment.getRef())
                .map(Response::body)
                .map(p -> copyStatus(payment, p))
                .compose(schedulers
                        .defaultTransformer());
    }

    /**
     * Only the short status is copied; all other fields of the server's payment are dropped.
     */
    private static Payment copyStatus(Payment payment, Payment p) {
        payment.setPaymentStatusShort(p.getPaymentStatusShort());
        return payment;
    }

    @Override
    public Observable<Void> setUserLanguage(String user_lang) {
        // Sends a one-field JSON body {"user_lang": value}.
        JsonObject obj_body = new JsonObject();
        obj_body.add("user_lang", new JsonPrimitive(user_lang));
        return paymentApi.updateSettings(obj_body)
                .map(Response::body)
                .compose(schedulers.defaultTransformer());
    }

    @Override
    public Observable<Template> updateTemplate(final Template template) {
        // A "2bdgt" template with any struct field set is predicted as "bs", and clearPaymentType
        // may then null the type. The original type is restored only when the prediction emits, so
        // on an error the template keeps the altered type.
        String paymentTypeBackup = template.getPaymentType();
        if ("2bdgt".equalsIgnoreCase(template.getPaymentType())) {
            if (!TextUtils.isEmpty(template.getStructCode())
                    || !TextUtils.isEmpty(template.getStructCategory())
                    || !TextUtils.isEmpty(template.getStructType())) {
                template.setPaymentType("bs");
            }
        }
        clearPaymentType(template);
        // Known prediction errors become an empty response before errorMapper sees them, so they
        // do not reach the subscriber.
        return paymentApi.getPaymentPred(template)
                .onErrorResumeNext((Throwable throwable) -> handlePredError(throwable))
                .compose(errorMapper.defaultTransformer(template))
                .map(response -> {
                    template.setPaymentType(paymentTypeBackup);
                    return template;
                });
    }

    @Override
    public Observable<Template> saveTemplate(final Template template, PaymentSourceEntity paymentSource) {
        // recipient_ifi is cleared and the source rules are applied before the combined
        // create-with-prediction request. paymentSource must be non-null, because its system
        // source and creation mode are read directly.
        return Observable.just(template)
                .doOnNext(tmplt -> tmplt.setRecipient_ifi(null))
                .doOnNext(payment -> setSourceForPayment(payment))
                .flatMap(tmplt -> {
                    // The template is tracked as a save after its payment_ref is stored, with no
                    // fast-payment parameter.
                    return paymentApi.createPaymentWithPred(tmplt, paymentSource.getSystemSource(), paymentSource.howCreate())
                            .map(response -> applyPaymentRef(tmplt, response))
                            .doOnNext(temp -> trackPaymentSave(temp, null))
                            .compose(errorMapper.defaultTransformer(tmplt));
                })
                .compose(schedulers.defaultTransformer());
    }

    /**
     * Sets payment_ref only when the body is a map whose payment_ref is a String; otherwise the
     * template is returned unchanged. A body of another type fails the cast and the stream errors.
     */
    private static Template applyPaymentRef(Template template, Response<?> response) {
        Map<?, ?> map = (Map<?, ?>) response.body();
        Object ref = map != null ? map.get("payment_ref") : null;
        if (ref instanceof String) {
            template.setPayment_ref((String) ref);
        }
        return template;
    }

    @Override
    public Observable<Map<String, Object>> copyPayment(Payment payment, PaymentRequest pRequest, PaymentSourceEntity paymentSource) {
        // Emits the raw creation response map, and each successful copy is tracked as CopyPayment.
        return createPaymentCopy(payment, paymentSource, pRequest.isSkipCheckDuplicate(), pRequest.isSkipExchequerWarning())
                .doOnNext(res -> trackCopyResult(res));
    }

    @Override
    public Observable<Payment> savePayment(Payment payment, PaymentRequest pRequest, PaymentSourceEntity paymentSource) {
        // The three request flags decide duplicate skipping, exchequer-warning skipping and the
        // auto-sign check.
        return doSavePayment(payment, paymentSource, pRequest.isSkipCheckDuplicate(), pRequest.isSkipExchequerWarning(), pRequest.isAutoSign());
    }

    @Override
    public Observable<Payment> clarifyPayment(Payment payment, PaymentSourceEntity paymentSource) {
        // Runs the repeat flow with both the duplicate check and the exchequer warning active.
        return processPayment(payment, paymentSource, false, false);
    }

    @Override
    public Observable<Payment> repeatPayment(Payment payment, PaymentRequest request, PaymentSourceEntity paymentSource) {
        // Payments with status NEW_N are prepared on the server; any other status is recreated as
        // a new payment.
        return processPayment(payment, paymentSource, request.isSkipCheckDuplicate(), request.isSkipExchequerWarning());
    }

    @Override
    public Observable<Map<SignLevel, Role>> getRoles(final String url) {
        // Loads the sign scheme from the given URL. Any failure yields an empty map instead of an
        // error.
        Map<String, String> attr = new HashMap<String, String>();
        attr.put("action", "signscheme");
        return paymentApi.getCompanyRoles(attr, url)
                .map(Response::body)
                .onErrorReturnItem(new HashMap<>());
    }

    @Override
    public Observable<Response<Void>> sendPaymentSign(String paymentRef, String sign) {
        // The signature is posted with the payment ref under pay_ref.
        Map<String, String> body = new HashMap<>();
        body.put("pay_ref", paymentRef);
        body.put("sign", sign);
        return paymentApi.sendSign(body)
                .compose(errorHandlers.defaultTransformer());
    }

    protected Observable<Map<String, Object>> createPaymentCopy(Payment payment, PaymentSourceEntity paymentSource,
                                                                boolean check, boolean warning) {
        return getPaymentById(payment.getPayment_ref())
                .onErrorReturnItem(payment)
                .flatMap(copy -> checkCopyAllowed(copy))
                .doOnNext(copy -> copy.setCopy_from_ref(payment.getPayment_ref()))
                .doOnNext(copy -> copy.setPayment_ref(null))
                .doOnNext(copy -> copy.setPaymentStatusShort(null))
                .doOnNext(copy -> copy.setSystemPaymentStatus(null))
                .doOnNext(copy -> copy.setPayment_accept_date(null))
                .doOnNext(copy -> setSourceForPayment(copy))
                .flatMap(copy -> predictCopy(warning, copy))
                .flatMap(copy -> submitPayment(check, paymentSource, copy))
                .compose(schedulers.defaultTransformer());
    }

    private ObservableSource<Payment> checkCopyAllowed(Payment payment) {
        // Copying is refused when canCopy is "0" or canEdit is "0" or "2". Null values pass, so a
        // payment without these fields counts as copyable.
        if (!"0".equals(payment.getCanCopy()) && !"0".equals(payment.getCanEdit()) && !"2".equals(payment.getCanEdit())) {
            return Observable.just(payment);
        }
        // The refusal is an ApiException with code 400 and error code copy_not_allowed, routed
        // through errorMapper with the payment. The final map only changes the element type, since
        // no item is emitted.
        return Observable.<Payment>error(new ApiException(400, "", "copy_not_allowed"))
                .compose(errorMapper.defaultTransformer(payment))
                .map(o -> payment);
    }

    private ObservableSource<Payment> predictCopy(boolean warning, Payment payment) {
        // A true warning flag skips the exchequer rejection. After the prediction a new document
        // number is fetched and stored, with "1" if that request fails.
        return paymentApi.getPaymentPred(payment)
                .doOnNext(pr -> validatePredResponseFields(pr, warning))
                .onErrorResumeNext((Throwable throwable) -> handlePredError(throwable))
                .flatMap(response -> fetchDocNumber(payment, response))
                .compose(errorMapper.defaultTransformer(payment));
    }

    protected Observable<Payment> doSavePayment(Payment payment, PaymentSourceEntity paymentSource,
                                                final boolean check,
                                                final boolean warning,
                                                final boolean autoSign) {
        final Observable<Payment> observable;
        // With no payment_ref, the payment is predicted and then created, and the created one is
        // reloaded by its new ref. With a ref, the existing payment is predicted and updated in
        // place.
        if (payment.getPayment_ref() == null) {
            observable = Observable.just(payment)
                    .doOnNext(payment2 -> setSourceForPayment(payment2))
                    .flatMap(payment3 -> predictPayment(warning, payment3))
                    .flatMap(pr -> createPaymentRequest(paymentSource, check, payment, pr))
                    .compose(errorMapper.transformer(payment, true));
        } else {
            observable = Observable.just(payment)
                    .flatMap(payment2 -> predictAndSave(warning, payment2))
                    .flatMap(p -> sendAndReload(p))
                    .compose(errorMapper.defaultTransformer(payment));
        }
        // Runs after either branch, so both new and updated payments can trigger the auto-sign
        // error.
        return observable.doOnNext(p -> checkSignable(autoSign, p));
    }

    @Override
    public Observable<Payment> preparePayment(Payment payment, PaymentSourceEntity paymentSource,
                                              final boolean check,
                                              final boolean warning,
                                              final String fastPayment) {
        return Observable.just(payment)
                .doOnNext(pp -> {
                    pp.setSystemPaymentStatus(null);
                    pp.setAppropriateSignLevel(null);
                })
                .flatMap(payment1 -> prepareByStatus(payment, warning, paymentSource, check, fastPayment, payment1));
    }

    /**
     * payment and payment1 are the same instance here. The cases are tried in order: NEW_N is
     * prepared on the server; an empty payment_ref is predicted and created; a null status is
     * predicted and updated; any other status is only reloaded.
     */
    private ObservableSource<Payment> prepareByStatus(Payment payment, boolean warning, PaymentSourceEntity paymentSource,
                                                      boolean check, String fastPayment, Payment payment1) {
        if (payment.getPaymentStatusShort() == PaymentStatusShort.NEW_N) {
            return paymentApi.preparePayment(payment1.getPayment_ref())
                    .flatMap(response -> reloadAsPrepared(payment1))
                    .subscribeOn(Schedulers.io())
                    .compose(errorMapper.defaultTransformer(payment1));
        }
        // Only this path sends the fast-payment marker with the creation analytics event.
        if (TextUtils.isEmpty(payment1.getPayment_ref())) {
            return Observable.just(payment1)
                    .doOnNext(payment2 -> setSourceForPayment(payment2))
                    .flatMap(payment2 -> predictFastPayment(warning, paymentSource, check, fastPayment, payment2));
        }
        if (payment.getPaymentStatusShort() == null) {
            return Observable.just(payment1)
                    .flatMap(payment2 -> predictAndUpdate(warning, fastPayment, payment2));
        }
        // The reload looks the payment up by ref but restores payment_ref from the original, so
        // the emitted payment keeps the caller's payment_ref.
        return getPaymentById(payment1.getRef())
                .onErrorReturnItem(payment1)
                .doOnNext(reloaded -> reloaded.setPayment_ref(payment1.getPayment_ref()))
                .subscribeOn(Schedulers.io())
                .compose(errorMapper.defaultTransformer(payment1));
    }

    /**
     * On both the reloaded object and the original, the status is forced to PREPARED_A and
     * payment_ref is kept. If the reload fails, the original payment is emitted instead.
     */
    private ObservableSource<Payment> reloadAsPrepared(Payment payment) {
        return getPaymentById(payment.getPayment_ref())
                .onErrorReturnItem(payment)
                .doOnNext(loaded -> loaded.setPayment_ref(payment.getPayment_ref()))
                .doOnNext(loaded -> payment.setPaymentStatusShort(PaymentStatusShort.PREPARED_A))
                .doOnNext(loaded -> loaded.setPaymentStatusShort(PaymentStatusShort.PREPARED_A));
    }

    private ObservableSource<Payment> predictFastPayment(boolean warning, PaymentSourceEntity paymentSource,
                                                         boolean check, String fastPayment, Payment payment) {
        // The prediction result is discarded once it is validated, and the payment itself is
        // passed on to creation.
        return paymentApi.getPaymentPred(payment)
                .doOnNext(response -> validatePredResponseFields(response, warning))
                .onErrorResumeNext((Throwable throwable) -> handlePredError(throwable))
                .map(response -> payment)
                .flatMap(payment2 -> createFastPayment(paymentSource, check, payment, fastPayment, payment2))
                .compose(errorMapper.defaultTransformer(payment));
    }

    private ObservableSource<Payment> createFastPayment(PaymentSourceEntity paymentSource, boolean check, Payment payment,
                                                        String fastPayment, Payment payment1) {
        // The new ref is read from the creation response, and the created payment is re-read by
        // it, falling back to payment1 if the read fails.
        return createRequest(paymentSource, check, payment1)
                .doOnNext(response -> trackPaymentSave(payment, fastPayment))
                .map(Response::body)
                .map(map -> extractRefFromResult(map))
                .flatMap(ref -> fetchByRef(payment1, ref));
    }

    private ObservableSource<Payment> predictAndUpdate(boolean warning, String fastPayment, Payment payment) {
        // payment_ref is removed for the prediction request and restored only when the prediction
        // emits. If the prediction ends in an unhandled error, the payment is left without its
        // ref.
        final String srcRef = payment.getPayment_ref();
        payment.setPayment_ref(null);
        return paymentApi.getPaymentPred(payment)
                .doOnNext(response -> validatePredResponseFields(response, warning))
                .onErrorResumeNext((Throwable throwable) -> handlePredError(throwable))
                .doOnNext(response -> payment.setPayment_ref(srcRef))
                .map(response -> payment)
                .flatMap(payment1 -> updateAndReload(fastPayment, payment1))
                .compose(errorMapper.defaultTransformer(payment));
    }

    private ObservableSource<Payment> updateAndReload(String fastPayment, Payment payment) {
        // Updates by payment_ref, tracks the save and reloads, falling back to the sent payment.
        // The reloaded copy gets the same payment_ref.
        return paymentApi.updatePayment(payment.getPayment_ref(), payment)
                .map(response -> payment)
                .doOnNext(payment1 -> trackPaymentSave(payment1, fastPayment))
                .flatMap(tracked -> getPaymentById(payment.getPayment_ref()).onErrorReturnItem(payment))
                .doOnNext(reloaded -> reloaded.setPayment_ref(payment.getPayment_ref()));
    }

    @Override
    public Observable<Payment> sendPayment(Payment payment) {
        // On a non-null body, the accept date, payment date, status and update time from the
        // response are copied onto the passed payment. errorHandlers is composed before
        // errorMapper.
        return paymentApi.processPayment(payment.getPayment_ref())
                .map(response -> {
                    if (response.body() != null) {
                        PaymentSendResponse.Data data = response.body().getPaymentData();
                        payment.setPayment_accept_date(data.getPaymentAcceptDate());
                        payment.setPayment_date(data.getPaymentDate());
                        payment.setPaymentStatusShort(data.getPaymentStatusShort());
                        payment.setPaymentStatusShort(data.getPaymentStatusShort());
                        payment.setServiceUpdateUnixTime(data.getServiceUpdateUnixTime());
                    }
                    return payment;
                })
                .doOnNext(p -> trackSend(p))
                .compose(errorHandlers.defaultTransformer())
                .compose(errorMapper.defaultTransformer(payment));
    }

    @Override
    public Observable<String> getAcskToken(final String payment_ref, final String signatureEncoded) {
        // The encoded signature goes under "sign", with a null flag unlike getSignature. The
        // emitted value is payment_ref itself, and both SignPayment and SendPayment events are
        // recorded.
        Map<String, String> tmpMap = new HashMap<String, String>();
        tmpMap.put("sign", signatureEncoded);

        return paymentApi.smartIdNoQr(payment_ref, tmpMap, null)
                .map(response -> payment_ref)
                .toObservable()
                .doOnNext(urlS -> trackSignPayment(urlS))
                .doOnNext(urlS -> trackSignSimple(urlS))
                .compose(errorMapper.defaultTransformer(null));
    }

    @Override
    public Observable<Boolean> revokePayment(final String paymentRef, final String reason) {
        // A failure carries the localized send-request error text.
        PaymentRevokeRequest revokeRequest = new PaymentRevokeRequest(reason);
        return paymentApi.cancelPayment(paymentRef, revokeRequest)
                .map(response -> Boolean.TRUE)
                .compose(errorHandlers.withErrorMessage(contextProvider.getContext().getString(R.string.payment_revoke_send_request_error_text)));
    }

    @Override
    public Observable<String> getPaymentState(final String paymentId) {
        // The start time is taken when this method is called, not on subscription, so the
        // 30-second polling window counts from the call.
        final long startTime = System.currentTimeMillis();
        return paymentApi.getRevokePdfId(paymentId)
                .compose(errorHandlers.withErrorMessage(contextProvider.getContext().getString(R.string.payment_revoke_create_request_error_text)))
                .map(PaymentRevokePdfIdResponse::getPdfId)
                .flatMap(pdfId -> pollRevoke(paymentId, startTime, pdfId));
    }

    @Override
    public Observable<ResponseBody> getPaymentReceipt(String qrCode, String imei) {
        final int osVer = Build.VERSION.SDK_INT;
        final Locale locale;
        if (osVer >= Build.VERSION_CODES.N) {
            locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        } else {
            locale = Resources.getSystem().getConfiguration().locale;
        }
        final Map<String, String> paramsMap = new HashMap<>();
        // A null locale sends an empty language.
        paramsMap.put("lang", locale != null ? locale.getLanguage() : "");
        paramsMap.put("devIp", "0.0.0.0");
        paramsMap.put("verOS", String.valueOf(osVer));
        paramsMap.put("devModel", Build.MANUFACTURER);
        paramsMap.put("lon", "0");
        paramsMap.put("lat", "0");
        paramsMap.put("qrCode", qrCode);
        paramsMap.put("imei", imei);
        paramsMap.put("verApp", "3.10.0");

        return paymentApi.processQr(paramsMap)
                .map(Response::body)
                .compose(schedulers.defaultTransformer());
    }

    @Override
    public Observable<List<CurrencyRate>> getLatestCurrencyRates() {
        final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        final Calendar calendar = GregorianCalendar.getInstance();
        final Date toDate = calendar.getTime();
        // Calendar.add moves across month and year boundaries on its own.
        calendar.add(Calendar.DAY_OF_YEAR, -10);
        final Date fromDate = calendar.getTime();
        final String fromDateStr = dateFormat.format(fromDate);
        final String toDateStr = dateFormat.format(toDate);
        final Map<String, String> query = new HashMap<>();
        query.put("sDate", fromDateStr);
        query.put("eDate", toDateStr);
        return paymentApi.getExchangeRates(query)
                .subscribeOn(Schedulers.io())
                .map(Response::body)
                .compose(schedulers.defaultTransformer())
                .compose(currencyRatesMapper(false));
    }

    @Override
    public Observable<List<DutyDepartmentResponse>> getDutyDepartments() {
        return paymentApi.getDutyDepartments()
                .compose(schedulers.defaultTransformer());
    }

    @Override
    public Observable<List<CurrencyRate>> getCurrencyRatesOn(Date date) {
        final SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        final Calendar calendar = GregorianCalendar.getInstance();
        final Date toDate = calendar.getTime();
        final String fromDateStr = dateFormatter.format(date);
        final String toDateStr = dateFormatter.format(toDate);
        final Map<String, String> query = new HashMap<>();
        query.put("sDate", fromDateStr);
        query.put("eDate", toDateStr);
        return paymentApi.getExchangeRates(query)
                .subscribeOn(Schedulers.io())
                .map(Response::body)
                .compose(schedulers.defaultTransformer())
                .compose(currencyRatesMapper(true));
    }

    @Override
    public Observable<PaymentsResult> getPaymentsPage(PaymentsPage paymentsPage, int pageSize, Date from, Date till) {
        final IncomePaymentsRequest paymentsRequest;
        if (paymentsPage.getPaymentsTab() instanceof SelectedPaymentsMenuItem) {
            String query = paymentsPage.getQuery();
            if (TextUtils.isEmpty(query)) {
                return Observable.just(PaymentsResult.emptyResult());
            }
            paymentsRequest = new IncomePaymentsRequest(pageSize, paymentsPage.getNextId(), from, till, query);
        } else {
            paymentsRequest = new IncomePaymentsRequest(pageSize, paymentsPage.getNextId(), from, till);
        }
        return paymentApi.getIncomePayments(paymentsRequest)
                .map(Response::body)
                .compose(schedulers.defaultTransformer());
    }

    @Override
    public Observable<CompaniesResponse> requestCompanies(CompaniesRequestBody companiesRequestBody) {
        // A null body surfaces as an error through the transformer.
        return paymentApi.getCompaniesByBody(companiesRequestBody)
                .map(Response::body)
                .compose(schedulers.defaultTransformer());
    }

    @Override
    public Observable<String> getSignature(String payment_ref, String signatureEncoded) {
        Map<String, String> tmpMap = new HashMap<String, String>();
        tmpMap.put("sign", signatureEncoded);

        return paymentApi.smartIdNoQr(payment_ref, tmpMap, Boolean.TRUE)
                .map(response -> payment_ref)
                .toObservable()
                .doOnNext(tmpImgRef -> trackSignResult(tmpImgRef))
                .compose(errorMapper.defaultTransformer(null));
    }

    @Override
    public Observable<AcskSettingsResponse> getAcskSettings() {
        // Returned as is, with no transformer.
        return paymentApi.getAcskSettings();
    }

    /**
     * Produces up to three rates per history entry in the order sale, buy, NBU, skipping null
     * rates and skipping NBU unless includeNbu. For example, an entry with sale and buy rates but
     * no NBU rate adds two items.
     */
    private static List<CurrencyRate> buildCurrencyRates(boolean includeNbu, List<CurrencyHistory> history) {
        final List<CurrencyRate> rates = new ArrayList<>();
        for (CurrencyHistory ch : history) {
            if (ch.getSaleRate() != null) {
                rates.add(CurrencyRate.createSaleRate(ch));
            }
            if (ch.getBuyRate() != null) {
                rates.add(CurrencyRate.createBuyRate(ch));
            }
            if (includeNbu && ch.getNbuRate() != null) {
                rates.add(CurrencyRate.createNbuRate(ch));
            }
        }

        return rates;
    }

    private static Company firstCompany(List<Company> companies) {
        // An empty list throws IndexOutOfBoundsException, which becomes the stream's error.
        return companies.get(0);
    }

    private static String extractJwt(JsonObject response) {
        // Throws if "jwt" is absent or not a primitive, which fails the calling Single.
        return response.get("jwt").getAsString();
    }

    /**
     * Gson's getAsBoolean parses string primitives case-insensitively, so "TRUE" gives true while
     * the number 1 gives false. JSON null is not a primitive and yields false.
     */
    private static boolean readBooleanField(String key, JsonObject jsonObject) {
        if (jsonObject.has(key)) {
            final JsonElement value = jsonObject.get(key);
            if (value.isJsonPrimitive()) {
                return jsonObject.get(key).getAsBoolean();
            }
        }

        return false;
    }

    private static String extractRecipientText(List<Bank> data) {
        // Only an exact single match yields a name.
        if (data.size() == 1) {
            return data.get(0).getRecipient_ifi_text_t();
        } else {
            return "";
        }
    }

    /**
     * The argument is ignored; only the event name is recorded.
     */
    private void trackSignResult(String url) {
        analytics.trackEvent("Payments", "SignPayment");
    }

    private void trackCopyResult(Map<String, Object> tmpMap) {
        analytics.trackEvent("Payments", "CopyPayment");
    }

    private void trackSend(Payment paymentDetails) {
        analytics.trackEvent("Payments", "SendPayment");
    }

    /**
     * Records a SendPayment event although it runs in the signing flow of getAcskToken.
     */
    private void trackSignSimple(String url) {
        analytics.trackEvent("Payments", "SendPayment");
    }

    private void trackSignPayment(String url) {
        analytics.trackEvent("Payments", "SignPayment");
    }

    /**
     * Maps the response history to rates, and includeNbu decides whether NBU rates are kept.
     */
    private ObservableTransformer<ExchangeRatesResponse, List<CurrencyRate>> currencyRatesMapper(final boolean includeNbu) {
        return o -> o.map(ExchangeRatesResponse::getHistory)
                .map(history -> buildCurrencyRates(includeNbu, history))
                .subscribeOn(Schedulers.computation());
    }

    /**
     * The response is not read; any successful call produces the same "ok" message.
     */
    private static Message createOkMessage(Response<?> tmpResponse) {
        final Message msg = new Message(true);
        msg.setMessage("ok");
        return msg;
    }

    /**
     * The fast_payment parameter is attached only when a value is given. Budget sources count as
     * SavePaymentBudget. A recipient_nceo equal to the current company's EDRPOU counts as P2P, and
     * everything else as SavePaymentRequisites.
     */
    private void trackPaymentSave(Payment payment, String fastPayment) {
        final Map<String, String> additionalParams;
        if (fastPayment != null) {
            additionalParams = new HashMap<>();
            additionalParams.put("fast_payment", fastPayment);
        } else {
            additionalParams = null;
        }

        if (PaymentSource.isBudget(payment.getSource())) {
            analytics.trackEventWithParams("Payments", "SavePaymentBudget", additionalParams);
        } else {
            boolean p2p = false;
            final CompanyEntity company = companyHolder.getCompany();
            // With no current company, the save is classed as requisites.
            if (company != null) {
                if (company.getEdrpou().equals(payment.getRecipient_nceo())) {
                    p2p = true;
                }
            }
            if (p2p) {
                analytics.trackEventWithParams("Payments", "SavePaymentP2P", additionalParams);
            } else {
                analytics.trackEventWithParams("Payments", "SavePaymentRequisites", additionalParams);
            }
        }

    }

    /**
     * Templates become "andr_budget" if either the source or the template is budget or any struct
     * field is set; plain payments use only the source. Non-budget templates keep their source,
     * unlike plain payments, which get "andr". The "bs" type is applied only when
     * featureFlags.isBudgetStructuralAvailable().
     */
    private void setSourceForPayment(Payment payment) {
        // The source is read before it is overwritten, so the budget check uses the caller's
        // original source.
        String psource = payment.getSource();
        if (payment instanceof Template) {
            Template tpt = (Template) payment;

            boolean applyBudget = PaymentSource.isBudget(psource) || tpt.isBudget()
                    || !TextUtils.isEmpty(tpt.getStructCode())
                    || !TextUtils.isEmpty(tpt.getStructCategory())
                    || !TextUtils.isEmpty(tpt.getStructType());
            if (applyBudget) {
                payment.setSource("andr_budget");
                if (featureFlags.isBudgetStructuralAvailable()) {
                    payment.setPaymentType("bs");
                }
            }

            // Runs after the budget branch, so a "bs" type set above is kept. A non-budget
            // template with no struct fields and a type other than "bs" ends with a null type.
            clearPaymentType(tpt);
        } else {
            boolean applyPaymentSourceBudget = PaymentSource.isBudget(psource);
            if (applyPaymentSourceBudget) {
                payment.setSource("andr_budget");
                if (featureFlags.isBudgetStructuralAvailable()) {
                    payment.setPaymentType("bs");
                }
            } else {
                payment.setSource("andr");
            }
        }
    }

    private void clearPaymentType(Template tpt) {
        // The type is nulled only when it is not "bs" (case-insensitive) and all three struct
        // fields are empty. A template with any struct field keeps its type.
        if (!"bs".equalsIgnoreCase(tpt.getPaymentType())) {
            if (TextUtils.isEmpty(tpt.getStructCode())
                    && TextUtils.isEmpty(tpt.getStructCategory())
                    && TextUtils.isEmpty(tpt.getStructType())) {
                tpt.setPaymentType(null);
            }
        }
    }

    // Known prediction errors are ignored and replaced with an empty prediction result
    private ObservableSource<PaymentPredResponse> handlePredError(Throwable throwable) {
        // Timeouts and server errors (408, 500, 504) are always swallowed. A 400 is swallowed for
        // the listed error codes, or when its error data's pred text equals "unhandle error"
        // ignoring case. Non-API exceptions and any other case are re-emitted.
        if (throwable instanceof ApiException) {
            ApiException error = (ApiException) throwable;
            final int responseCode = error.getCode();
            final String errorCode = error.getErrorCode();
            // The error data is cast to PaymentPredErrorData, so it must be of that type or null.
            final PaymentPredErrorData predErrorData = (PaymentPredErrorData) error.getErrorData();

            if (responseCode == 408 || responseCode == 500 || responseCode == 504) {
                return Observable.just(new PaymentPredResponse());
            } else if (responseCode == 400 && (
                    "PMTPRE0002".equals(errorCode) ||
                    "PMTPRE0005".equals(errorCode) ||
                    "PMTPRE0009".equals(errorCode) ||
                    "PMTPRE0007".equals(errorCode) ||
                    "PROMIN_0001".equals(errorCode) ||
                    "PRED_1014".equals(errorCode)
            )) {
                return Observable.just(new PaymentPredResponse());
            } else if (responseCode == 400 && "unhandle error".equalsIgnoreCase(predErrorData.getPred())) {
                return Observable.just(new PaymentPredResponse());
            }
        }

        return Observable.error(throwable);
    }

    private static void checkSignable(boolean autosign, Payment p) throws Exception {
        // Triggers for NEW_N only when auto-sign was requested, but for PREPARED_A in every case.
        // For example, autoSign false with PREPARED_A still throws.
        final boolean trigger = (autosign && (p.getPaymentStatusShort() == PaymentStatusShort.NEW_N))
                || (p.getPaymentStatusShort() == PaymentStatusShort.PREPARED_A);
        if (trigger) {
            // Thrown inside doOnNext, so the payment is not emitted and the subscriber receives
            // this exception instead.
            throw new AutoSignRequiredException();
        }
    }

    private Observable<Response<Map<String, Object>>> createRequest(PaymentSourceEntity paymentSource, boolean skipCheckDuplicate, Payment payment) {
        // With a source, the V2 request carries the system source and creation mode; without one,
        // only the duplicate flag is sent.
        if (paymentSource != null) {
            return paymentApi.createPaymentV2(payment, skipCheckDuplicate, paymentSource.getSystemSource(), paymentSource.howCreate());
        }
        return paymentApi.createPayment(payment, skipCheckDuplicate);
    }

    private ObservableSource<Payment> createPaymentRequest(PaymentSourceEntity paymentSource, boolean skipCheckDuplicate, Payment payment, Payment pr) {
        // Tracks the caller's payment, then re-reads the created payment by the returned ref,
        // falling back to pr.
        return createRequest(paymentSource, skipCheckDuplicate, pr)
                .doOnNext(res -> trackPaymentSave(payment, null))
                .map(Response::body)
                .map(map -> extractRefFromResult(map))
                .flatMap(payment_ref -> fetchByRef(pr, payment_ref));
    }

    private ObservableSource<Payment> sendAndReload(Payment p) {
        // Updates by payment_ref and reloads. On a reload failure, p itself is emitted, and the
        // payment_ref is copied onto whichever object comes out.
        return paymentApi.updatePayment(p.getPayment_ref(), p)
                .doOnNext(response -> trackPaymentSave(p, null))
                .flatMap(response1 -> getPaymentById(p.getPayment_ref()).onErrorReturnItem(p))
                .doOnNext(reloaded -> reloaded.setPayment_ref(p.getPayment_ref()));
    }

    private ObservableSource<Payment> predictAndSave(boolean warning, Payment payment) {
        // The ref and sign level are cleared for the prediction request, and the ref is put back
        // only after a successful or swallowed prediction.
        final String srcRef = payment.getPayment_ref();
        payment.setPayment_ref(null);
        payment.setAppropriateSignLevel(null);
        return paymentApi.getPaymentPred(payment)
                .doOnNext(response -> validatePredResponseFields(response, warning))
                .onErrorResumeNext((Throwable throwable) -> handlePredError(throwable))
                .map(r -> payment)
                .doOnNext(p -> p.setPayment_ref(srcRef))
                .compose(errorMapper.defaultTransformer(payment));
    }

    private ObservableSource<Payment> predictPayment(boolean warning, Payment payment) {
        // Emits the same payment after validation; the prediction body itself is dropped.
        return paymentApi.getPaymentPred(payment)
                .doOnNext(pr -> validatePredResponseFields(pr, warning))
                .onErrorResumeNext((Throwable throwable) -> handlePredError(throwable))
                .map(response -> payment)
                .compose(errorMapper.defaultTransformer(payment));
    }

    /**
     * The prediction response is not read; only the document number is fetched and written onto
     * the payment, with "1" on failure.
     */
    private ObservableSource<Payment> fetchDocNumber(Payment payment, PaymentPredResponse response) {
        return paymentApi.getDocNumber()
                .map(Response::body)
                .map(Message::getMessage)
                .onErrorReturn(throwable -> "1")
                .map(docNumber -> {
                    payment.setDocument_number(docNumber);
                    return docNumber;
                })
                .map(num -> payment);
    }

    protected void validatePredResponseFields(PaymentPredResponse responseR, boolean skipWarning) throws Exception {
        // Throws SavePaymentException at the first warning named "exchequer" unless skipWarning is
        // set. A null pred, a null warning list or no such warning lets the response pass.
        final PaymentPredResponse.Pred pred = responseR.getPred();
        if (pred != null) {
            final List<PaymentPredResponse.Pred.Warning> warnings = pred.getWarnings();
            if (warnings != null) {
                for (PaymentPredResponse.Pred.Warning warning : warnings) {
                    if (!skipWarning) {
                        if ("exchequer".equals(warning.getName())) {
                            throw new SavePaymentException();
                        }
                    }
                }
            }
        }
    }

    protected Observable<Payment> processPayment(Payment payment, PaymentSourceEntity paymentSource, boolean check, boolean warning) {
        // System status and sign level are reset before the status-based dispatch, as in
        // preparePayment.
        return Observable.just(payment)
                .doOnNext(payment1 -> {
                    payment1.setSystemPaymentStatus(null);
                    payment1.setAppropriateSignLevel(null);
                })
                .flatMap(payment2 -> processByStatus(payment, warning, paymentSource, check, payment2));
    }

    private ObservableSource<Payment> processByStatus(Payment payment, boolean warning, PaymentSourceEntity paymentSource,
                                                      boolean check, Payment payment1) {
        // payment and payment1 are the same instance. A NEW_N payment is only prepared and
        // reloaded; any other status loses its payment_ref and is recreated as a new payment.
        if (payment.getPaymentStatusShort() == PaymentStatusShort.NEW_N) {
            return paymentApi.preparePayment(payment1.getPayment_ref())
                    .flatMap(response -> reloadAsPrepared(payment1))
                    .subscribeOn(Schedulers.io())
                    .compose(errorMapper.defaultTransformer(payment1));
        }
        return Observable.just(payment1)
                .doOnNext(payment2 -> setSourceForPayment(payment2))
                .doOnNext(payment2 -> payment2.setPayment_ref(null))
                .flatMap(payment2 -> predictAndCreate(warning, paymentSource, check, payment2));
    }

    private ObservableSource<Payment> predictAndCreate(boolean skipExchequerWarning, PaymentSourceEntity paymentSource, boolean skipCheckDuplicate, Payment payment) {
        // The chain is predict, create, then prepare the created payment on the server. Errors
        // anywhere are mapped with the original payment.
        return paymentApi.getPaymentPred(payment)
                .doOnNext(response -> validatePredResponseFields(response, skipExchequerWarning))
                .onErrorResumeNext((Throwable throwable) -> handlePredError(throwable))
                .map(res -> payment)
                .flatMap(paymentActual -> createPaymentForRef(paymentSource, skipCheckDuplicate, payment, paymentActual))
                .flatMap(created -> fetchPaymentRef(created))
                .compose(errorMapper.defaultTransformer(payment));
    }

    private ObservableSource<Payment> fetchPaymentRef(Payment created) {
        // Calls preparePayment on the created payment's ref and emits that payment unchanged.
        return paymentApi.preparePayment(created.getPayment_ref())
                .map(response -> created);
    }

    private static String extractRefFromResult(final Map<String, Object> response) {
        // A missing key returns null, which RxJava's map rejects, so the stream errors.
        return (String) response.get("payment_ref");
    }

    private ObservableSource<Payment> createPaymentForRef(PaymentSourceEntity paymentSource, boolean skipCheckDuplicate, Payment payment, Payment paymentActual) {
        // Tracks the caller's payment, then loads the newly created payment by the ref from the
        // response.
        return createRequest(paymentSource, skipCheckDuplicate, paymentActual)
                .doOnNext(response -> trackPaymentSave(payment, null))
                .map(Response::body)
                .map(map -> extractRefFromResult(map))
                .flatMap(s -> fetchCreatedPayment(payment, paymentActual, s));
    }

    private ObservableSource<Payment> fetchCreatedPayment(Payment payment, Payment paymentActual, String s) {
        // Copies the loaded document number back onto the caller's payment and marks the loaded
        // one PREPARED_A with the new ref. If the load fails, paymentActual is emitted without the
        // new ref.
        return getPaymentById(s)
                .doOnNext(loaded -> payment.setDocument_number(loaded.getDocument_number()))
                .doOnNext(loaded -> {
                    loaded.setPayment_ref(s);
                    loaded.setPaymentStatusShort(PaymentStatusShort.PREPARED_A);
                })
                .onErrorReturnItem(paymentActual);
    }

    private ObservableSource<Payment> fetchByRef(Payment paymentActual, String s) {
        // If the load fails, paymentActual is emitted and its ref is not updated.
        return getPaymentById(s)
                .doOnNext(loaded -> loaded.setPayment_ref(s))
                .onErrorReturnItem(paymentActual);
    }

    private ObservableSource<Map<String, Object>> submitPayment(final boolean skipCheckDuplicate, PaymentSourceEntity paymentSource, Payment p) {
        // paymentSource must be non-null here, unlike createRequest, which falls back to the plain
        // create call.
        return paymentApi.createPaymentV2(p, skipCheckDuplicate, paymentSource.getSystemSource(), paymentSource.howCreate())
                .map(Response::body)
                .compose(errorMapper.defaultTransformer(null));
    }

    @Override
    public Observable<Payment> cancelPayment(Payment payment) {
        // Discards the signature for the current company, then copies the sign level, status,
        // recipient, document type, dates, copy source and edit and copy permissions from the
        // returned payment onto the passed one. A null body or null payment leaves it unchanged.
        return paymentApi.discardPaymentSign(payment.getRef(), companyHolder.getCompanyId())
                .map(response -> {
                    if (response.body() != null) {
                        Payment newLook = response.body().getPayment();
                        if (newLook != null) {
                            payment.setLevelSign(newLook.getLevelSign());
                            payment.setPaymentStatusShort(newLook.getPaymentStatusShort());
                            payment.setPaymentStatusShort(newLook.getPaymentStatusShort());
                            payment.setRecipient_nceo(newLook.getRecipient_nceo());
                            payment.setRecipient_ifi_text(newLook.getRecipient_ifi_text());
                            payment.setDocument_type(newLook.getDocument_type());
                            payment.setPayment_date(newLook.getPayment_date());
                            payment.setPayment_accept_date(newLook.getPayment_accept_date());
                            payment.setCopy_from_ref(newLook.getCopy_from_ref());
                            payment.setCanEdit(newLook.getCanEdit());
                            payment.setCanCopy(newLook.getCanCopy());
                        }
                    }
                    return payment;
                })
                .compose(errorHandlers.defaultTransformer());
    }

    private ObservableSource<String> pollRevoke(final String paymentReferenceForRevokeReceipt, final long startTime, final String pdfId) {
        // Each retry resubscribes, so every poll sends a new getRevokePdf request.
        return paymentApi.getRevokePdf(paymentReferenceForRevokeReceipt, pdfId)
                .map(data -> {
                    // A "wait" status before 30 seconds have elapsed triggers another poll;
                    // toSeconds truncates, so 29999 ms still retries and 30000 ms gives "timeout".
                    // Any other status emits the receipt data.
                    if ("wait".equalsIgnoreCase(data.getStatus())) {
                        final long curTime = System.currentTimeMillis();
                        if (TimeUnit.MILLISECONDS.toSeconds(curTime - startTime) < 30) {
                            // The plain RuntimeException only drives the retry below and is never
                            // meant to reach the subscriber; any other error is passed on.
                            throw new RuntimeException();
                        }
                        return "timeout";
                    }
                    return data.getData();
                })
                // keeps polling every 500 ms while the receipt is not ready
                .retryWhen(errors -> errors.flatMap(e -> e.getClass() == RuntimeException.class
                        ? Observable.timer(500, TimeUnit.MILLISECONDS)
                        : Observable.<Long>error(e)))
                .doOnNext(status -> {
                    // The timeout marker becomes an UnknownHostException, so withErrorMessage
                    // reports it as a failure with the receipt error text.
                    if ("timeout".equals(status)) {
                        throw new UnknownHostException();
                    }
                })
                .compose(errorHandlers.withErrorMessage(contextProvider.getContext().getString(R.string.payment_revoke_get_request_error_text)));
    }

    @Override
    public ObservableTransformer<Payment, Payment> transformPayment(PaymentTemplatesRepository templatesRepository, Payment payment) {
        // The choice uses the captured payment's addToTemplates flag, not the upstream item. A
        // failed template add is ignored, and the upstream item is emitted either way.
        return observable ->
                observable.flatMap(payment1 -> {
                    if (payment.isAddToTemplates()) {
                        return templatesRepository.addTemplate(payment)
                                .onErrorReturnItem(payment)
                                .map(o -> payment1);
                    } else {
                        return Observable.just(payment1);
                    }
                });
    }

    /**
     * Carries the caller's options into savePayment, copyPayment and repeatPayment, and is
     * Serializable so it can be passed as a whole.
     */
    public static class PaymentRequest implements Serializable {

        public static final String TAG = PaymentRequest.class.getCanonicalName();

        /**
         * Read only by savePayment, where it makes a NEW_N result end with
         * AutoSignRequiredException.
         */
        private boolean autoSign;
        private boolean skipCheckAccount6510;
        /**
         * Passed as the duplicate-skip flag to the create requests.
         */
        private boolean skipCheckDuplicate;
        /**
         * Passed as skipWarning to validatePredResponseFields, where true lets exchequer warnings
         * through.
         */
        private boolean skipExchequerWarning;

        public boolean isAutoSign() {
            return autoSign;
        }

        public boolean isSkipCheckAccount6510() {
            return skipCheckAccount6510;
        }

        public boolean isSkipCheckDuplicate() {
            return skipCheckDuplicate;
        }

        public boolean isSkipExchequerWarning() {
            return skipExchequerWarning;
        }

        public void setAutoSign(boolean autoSign) {
            this.autoSign = autoSign;
        }

        public void setSkipCheckAccount6510(boolean skipCheckAccount6510) {
            this.skipCheckAccount6510 = skipCheckAccount6510;
        }

        public void setSkipCheckDuplicate(boolean skipCheckDuplicate) {
            this.skipCheckDuplicate = skipCheckDuplicate;
        }

        public void setSkipExchequerWarning(boolean skipExchequerWarning) {
            this.skipExchequerWarning = skipExchequerWarning;
        }
    }
}
