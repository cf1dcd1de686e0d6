/*
 * Declares the data operations for payments (create, save, update, sign, confirm, send, reject,
 * copy), templates, companies, balances, currency rates, duty departments, roles and several keyed
 * string lookups. Each result comes back as an RxJava type for the caller to subscribe to. Several
 * payment calls take a PaymentSourceEntity, and the send, submit and confirm calls also take the
 * PaymentRequest type nested in the service implementation class.
 */
package app.account;

import java.util.Date;
import java.util.List;
import java.util.Map;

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

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;

/**
 * Operations on payments, templates, companies, currency rates and account data. Most return Observable
 * streams. checkSession and fetchString return Single, and composePayment returns ObservableTransformer.
 */
public interface BankingRepository {
    Observable<Payment> createPayment(Payment payment);

    Observable<String> getText(String key);

    /**
     * Emits the raw OkHttp ResponseBody, so the subscriber has to read and close it itself.
     */
    Observable<ResponseBody> downloadFile(String first, String second);

    /**
     * Takes the date whose rates are wanted; getCurrencyRates asks for rates with no date at all.
     */
    Observable<List<CurrencyRate>> getCurrencyRatesOn(Date date);

    /**
     * Pages like getPayments, with a page model and an int offset, and also takes a from date and
     * a to date.
     */
    Observable<PaymentsResult> getPaymentsForPeriod(PaymentsPage page, int offset, Date from, Date to);

    Observable<Payment> updatePayment(Payment payment);

    Observable<String> loadString(String first, String second);

    /**
     * RxJava 2 cannot emit a null Void value, so this stream can only complete or fail.
     */
    Observable<Void> deleteById(String id);

    /**
     * Takes the same payment, request and source triple as submitPaymentMap and confirmPayment;
     * this one emits a Payment.
     */
    Observable<Payment> sendPayment(Payment payment, Privat24ServiceImpl.PaymentRequest request, PaymentSourceEntity source);

    /**
     * Same inputs as sendPayment, but the result comes back as an untyped String-to-Object map
     * instead of a Payment.
     */
    Observable<Map<String, Object>> submitPaymentMap(Payment payment, Privat24ServiceImpl.PaymentRequest request, PaymentSourceEntity source);

    Observable<Balance> getBalance(Company company);

    /**
     * Besides the payment and its source, two booleans and a string are passed by position, so
     * callers must keep the flags in this order.
     */
    Observable<Payment> savePayment(Payment payment, PaymentSourceEntity source, boolean firstFlag, boolean secondFlag, String value);

    Observable<Boolean> check(String first, String second);

    Observable<String> getString(String key);

    Observable<Template> saveTemplate(Template template);

    Observable<Payment> createPaymentWithSource(Payment payment, PaymentSourceEntity source);

    /**
     * Emits the full Retrofit Response with a Void body, so callers can inspect only its status
     * and headers.
     */
    Observable<Response<Void>> sendRequest(String first, String second);

    Observable<Payment> getPayment(String id);

    Observable<List<CurrencyRate>> getCurrencyRates();

    Observable<List<DutyDepartmentResponse>> getDutyDepartments();

    Observable<String> renderPayment(Payment payment);

    Observable<AcskSettingsResponse> getAcskSettings();

    Observable<Payment> signPayment(Payment payment);

    /**
     * Returns Single of the raw Response rather than Observable, unlike most methods here.
     */
    Single<Response<Void>> checkSession();

    Observable<String> getDocNumber();

    Observable<CompaniesResponse> getCompanies(CompaniesRequestBody body);

    Single<String> fetchString();

    /**
     * The offset is a plain int next to the page model; getPaymentsForPeriod adds a date range to
     * the same pair.
     */
    Observable<PaymentsResult> getPayments(PaymentsPage page, int offset);

    /**
     * Each counter is keyed by a string and held as a Long.
     */
    Observable<Map<String, Long>> getCounters();

    Observable<Payment> copyPayment(Payment payment);

    Observable<List<Company>> searchCompanies(SearchCompaniesRequestBody body);

    Observable<Payment> confirmPayment(Payment payment, Privat24ServiceImpl.PaymentRequest request, PaymentSourceEntity source);

    Observable<Boolean> checkAvailability();

    Observable<String> getValue(String first, String second);

    /**
     * Maps each SignLevel to one Role for the given id, so a level can carry at most one role in
     * the result.
     */
    Observable<Map<SignLevel, Role>> getRoles(String id);

    Observable<AccountBalance> getAccountBalance(Account account);

    Observable<String> getParameter(String first, String second);

    Observable<Message> getMessage();

    /**
     * Unlike saveTemplate, which takes only the template, this call also takes the payment source.
     */
    Observable<Template> createTemplate(Template template, PaymentSourceEntity source);

    Observable<Autosign> getAutosign(String first, String second);

    Observable<Payment> rejectPayment(Payment payment);

    /**
     * Returns ObservableTransformer<Payment, Payment> rather than a stream of a single result, and takes the
     * PaymentFlow alongside the payment.
     */
    ObservableTransformer<Payment, Payment> composePayment(PaymentTemplatesRepository flow, Payment payment);

    Observable<Company> getCompany(String id);

    Observable<Boolean> verify(String first, String second);
}
