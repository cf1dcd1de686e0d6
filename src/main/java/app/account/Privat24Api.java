/*
 * Interface for the bank's online-banking calls, mostly Observables, with two Singles for the
 * token and the session check. The abstract methods are the real calls. The default methods at the
 * end add no logic and each forwards to one abstract method, often under a different name. It also
 * inherits the members of PaymentService on top of these.
 */
package app.account;

import java.util.Date;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;

import ua.renlalix.cb.core.entity.PaymentSourceEntity;
import ua.renlalix.cb.data.network.response.AcskSettingsResponse;
import ua.renlalix.cb.data.network.response.DutyDepartmentResponse;
import ua.renlalix.cb.domain.models.Autosign;
import ua.renlalix.cb.domain.models.CompaniesRequestBody;
import ua.renlalix.cb.domain.models.PaymentsPage;
import ua.renlalix.cb.domain.models.Role;
import ua.renlalix.cb.domain.models.SearchCompaniesRequestBody;
import ua.renlalix.cb.domain.models.SignLevel;
import ua.renlalix.cb.utils.rest.models.Account;
import ua.renlalix.cb.utils.rest.models.AccountBalance;
import ua.renlalix.cb.utils.rest.models.Balance;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.CurrencyRate;
import ua.renlalix.cb.utils.rest.models.Message;
import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.rest.models.Template;
import ua.renlalix.cb.utils.rest.models.json.CompaniesResponse;
import ua.renlalix.cb.utils.rest.models.json.PaymentsResult;
import ua.renlalix.cb.utils.services.impl.Privat24ServiceImpl;

import repository.PaymentService;

/**
 * The bank's online-banking API: payments, templates, companies, currency rates and account data.
 * Implemented by ua/renlalix/cb/utils/services/impl/Privat24ServiceImpl.java. BankingRepository
 * declares the same operations under other names.
 */
public interface Privat24Api extends PaymentService {
    Observable<String> getDocNumber();

    /**
     * Unlike getDocNumber, which takes nothing, this takes the payment the number is for.
     */
    Observable<String> getPaymentDocNumber(Payment payment);

    Observable<Balance> getCompanyBalance(Company card);

    Observable<Payment> confirmPayment(Payment payment);

    Observable<Boolean> hasAdditionalCommission();

    Observable<List<Company>> searchCompanies(SearchCompaniesRequestBody requestBody);

    Observable<Message> getMessages();

    /**
     * observeToken and checkSession are Singles: each subscription yields one value or an error,
     * not a stream.
     */
    Single<String> observeToken();

    /**
     * The Response wrapper lets the caller read the HTTP status of the session check even though
     * there is no body.
     */
    Single<Response<Void>> checkSession();

    Observable<String> getBankName(String code);

    Observable<String> findBankName(String code, String account);

    Observable<Autosign> getAutosign(String payerAccount, String recipientAccount);

    Observable<Company> getCompanyInfo(String url);

    Observable<PaymentsResult> getPaymentsList(PaymentsPage paymentsPage, int limit);

    Observable<Map<String, Long>> getPaymentCounters();

    Observable<Payment> reloadPayment(Payment payment);

    Observable<Payment> getPaymentById(String payment_ref);

    Observable<Boolean> sendFeedback(String cause, String comment);

    Observable<AccountBalance> getAccountBalance(Account account);

    Observable<Payment> updatePaymentStatus(Payment payment);

    /**
     * RxJava 2 never emits null, so an Observable of Void can only complete or fail. A subscriber
     * learns of success in onComplete.
     */
    Observable<Void> setUserLanguage(String user_lang);

    Observable<Template> updateTemplate(Template template);

    Observable<Template> saveTemplate(Template template, PaymentSourceEntity paymentSource);

    Observable<Map<String, Object>> copyPayment(Payment payment, Privat24ServiceImpl.PaymentRequest pRequest, PaymentSourceEntity paymentSource);

    Observable<Payment> savePayment(Payment payment, Privat24ServiceImpl.PaymentRequest pRequest, PaymentSourceEntity paymentSource);

    Observable<Payment> clarifyPayment(Payment payment, PaymentSourceEntity paymentSource);

    Observable<Payment> repeatPayment(Payment payment, Privat24ServiceImpl.PaymentRequest request, PaymentSourceEntity paymentSource);

    Observable<Map<SignLevel, Role>> getRoles(String url);

    /**
     * The response has a Void body, so success is judged from the status alone.
     */
    Observable<Response<Void>> sendPaymentSign(String paymentRef, String sign);

    Observable<Payment> preparePayment(Payment payment, PaymentSourceEntity paymentSource, boolean check, boolean warning, String fastPayment);

    Observable<Payment> sendPayment(Payment payment);

    Observable<String> getAcskToken(String payment_ref, String signatureEncoded);

    Observable<Boolean> revokePayment(String paymentRef, String reason);

    Observable<String> getPaymentState(String paymentId);

    /**
     * The receipt comes back as a raw OkHttp body, which the caller reads and then has to close.
     */
    Observable<ResponseBody> getPaymentReceipt(String qrCode, String imei);

    Observable<List<CurrencyRate>> getLatestCurrencyRates();

    Observable<List<DutyDepartmentResponse>> getDutyDepartments();

    Observable<List<CurrencyRate>> getCurrencyRatesOn(Date date);

    /**
     * Both getPaymentsList and this method return PaymentsResult. getPaymentsList pages by limit
     * only, while this one adds a from and till date range.
     */
    Observable<PaymentsResult> getPaymentsPage(PaymentsPage paymentsPage, int pageSize, Date from, Date till);

    Observable<CompaniesResponse> requestCompanies(CompaniesRequestBody companiesRequestBody);

    Observable<String> getSignature(String payment_ref, String signatureEncoded);

    Observable<AcskSettingsResponse> getAcskSettings();

    Observable<Payment> cancelPayment(Payment payment);

    /**
     * Returns a transformer for use with compose(). It receives the templates repository and the
     * payment when it is built, before any stream is applied.
     */
    ObservableTransformer<Payment, Payment> transformPayment(PaymentTemplatesRepository templatesRepository, Payment payment);

    /** The name of the bank with the given code (MFO). */
    default Observable<String> getCompanyCode(String code) {
        // Forwards the code unchanged to getBankName and returns that stream as is.
        return getBankName(code);
    }

    /** Whether the payment carries an additional commission. */
    default Observable<Boolean> isAvailable() {
        return hasAdditionalCommission();
    }

    /** Loads the payment again by its reference. */
    default Observable<Payment> updatePayment(Payment payment) {
        return reloadPayment(payment);
    }

    /** Archives the payment (marks it) and takes over its new status. */
    default Observable<Payment> createPayment(Payment payment) {
        return updatePaymentStatus(payment);
    }

    /** Sends the saved payment for processing. */
    default Observable<Payment> savePayment(Payment payment) {
        // Overload resolution goes by argument count. This one-argument savePayment goes to the
        // one-argument sendPayment, which is abstract.
        return sendPayment(payment);
    }

    /** The company with the given id. */
    default Observable<Company> getCompany(String companyId) {
        // The id is passed unchanged as the url argument of getCompanyInfo.
        return getCompanyInfo(companyId);
    }

    /** The sign roles of the company with the given id, by sign level. */
    default Observable<Map<SignLevel, Role>> getSignLevelRoles(String companyId) {
        // The id is passed unchanged as the url argument of getRoles.
        return getRoles(companyId);
    }

    /** Saves the payment as the request asks (duplicate and exchequer checks, auto-sign). */
    default Observable<Payment> sendPayment(Payment payment, Privat24ServiceImpl.PaymentRequest request,
                                            PaymentSourceEntity paymentSource) {
        // Goes to the three-argument savePayment, which is abstract. The defaults cross between
        // the names savePayment and sendPayment. An implementation that routed the one-argument
        // sendPayment or the three-argument savePayment back through the other name's default
        // would recurse without end.
        return savePayment(payment, request, paymentSource);
    }

    /** Leaves the user's comment (the home screen's rating flow). */
    default Observable<Boolean> checkAvailability(String cause, String comment) {
        // Forwards both strings to sendFeedback and returns its Boolean stream.
        return sendFeedback(cause, comment);
    }

    /** Copies the payment; the reply holds the new payment's fields. */
    default Observable<Map<String, Object>> sendPaymentResult(Payment payment, Privat24ServiceImpl.PaymentRequest request,
                                                              PaymentSourceEntity paymentSource) {
        // Forwards to copyPayment. The map is its reply as returned, with no conversion here.
        return copyPayment(payment, request, paymentSource);
    }
}
