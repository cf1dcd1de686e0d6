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

import ub.k_2;
import ub.m_2;
import ub.p_2;

/**
 * Operations on payments, templates, companies, currency rates and account data. Most return k_2
 * streams. checkSession and fetchString return p_2, and composePayment returns m_2.
 */
public interface BankingRepository {
    k_2<Payment> createPayment(Payment payment);

    k_2<String> getText(String key);

    k_2<ResponseBody> downloadFile(String first, String second);

    k_2<List<CurrencyRate>> getCurrencyRatesOn(Date date);

    k_2<PaymentsResult> getPaymentsForPeriod(PaymentsPage page, int offset, Date from, Date to);

    k_2<Payment> updatePayment(Payment payment);

    k_2<String> loadString(String first, String second);

    k_2<Void> deleteById(String id);

    /**
     * Takes the same arguments as submitPaymentMap and confirmPayment. This one returns the
     * Payment, while submitPaymentMap returns the raw response map.
     */
    k_2<Payment> sendPayment(Payment payment, Privat24ServiceImpl.PaymentRequest request, PaymentSourceEntity source);

    k_2<Map<String, Object>> submitPaymentMap(Payment payment, Privat24ServiceImpl.PaymentRequest request, PaymentSourceEntity source);

    k_2<Balance> getBalance(Company company);

    /**
     * The two boolean flags are positional, so callers must keep firstFlag before secondFlag.
     */
    k_2<Payment> savePayment(Payment payment, PaymentSourceEntity source, boolean firstFlag, boolean secondFlag, String value);

    k_2<Boolean> check(String first, String second);

    k_2<String> getString(String key);

    k_2<Template> saveTemplate(Template template);

    /**
     * Same Payment input as createPayment, plus a payment source.
     */
    k_2<Payment> createPaymentWithSource(Payment payment, PaymentSourceEntity source);

    k_2<Response<Void>> sendRequest(String first, String second);

    k_2<Payment> getPayment(String id);

    k_2<List<CurrencyRate>> getCurrencyRates();

    k_2<List<DutyDepartmentResponse>> getDutyDepartments();

    k_2<String> renderPayment(Payment payment);

    k_2<AcskSettingsResponse> getAcskSettings();

    k_2<Payment> signPayment(Payment payment);

    /**
     * Returns p_2 of the raw Response rather than k_2, unlike most methods here.
     */
    p_2<Response<Void>> checkSession();

    k_2<String> getDocNumber();

    k_2<CompaniesResponse> getCompanies(CompaniesRequestBody body);

    p_2<String> fetchString();

    k_2<PaymentsResult> getPayments(PaymentsPage page, int offset);

    k_2<Map<String, Long>> getCounters();

    k_2<Payment> copyPayment(Payment payment);

    k_2<List<Company>> searchCompanies(SearchCompaniesRequestBody body);

    k_2<Payment> confirmPayment(Payment payment, Privat24ServiceImpl.PaymentRequest request, PaymentSourceEntity source);

    k_2<Boolean> checkAvailability();

    k_2<String> getValue(String first, String second);

    /**
     * The result is keyed by SignLevel, so each level maps to at most one Role.
     */
    k_2<Map<SignLevel, Role>> getRoles(String id);

    k_2<AccountBalance> getAccountBalance(Account account);

    k_2<String> getParameter(String first, String second);

    k_2<Message> getMessage();

    k_2<Template> createTemplate(Template template, PaymentSourceEntity source);

    k_2<Autosign> getAutosign(String first, String second);

    k_2<Payment> rejectPayment(Payment payment);

    /**
     * Returns m_2<Payment, Payment> rather than a stream of a single result, and takes the
     * PaymentFlow alongside the payment.
     */
    m_2<Payment, Payment> composePayment(PaymentFlow flow, Payment payment);

    k_2<Company> getCompany(String id);

    k_2<Boolean> verify(String first, String second);
}
