package network.api;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import payments.PaymentInternalType;

import retrofit2.Response;

import ua.renlalix.cb.data.network.response.AcskSettingsResponse;
import ua.renlalix.cb.data.network.response.DutyDepartmentResponse;
import ua.renlalix.cb.data.network.response.PaymentPredResponse;
import ua.renlalix.cb.data.network.response.PaymentRevokePdfIdResponse;
import ua.renlalix.cb.data.network.response.PaymentRevokePdfResponse;
import ua.renlalix.cb.domain.models.Autosign;
import ua.renlalix.cb.domain.models.CompaniesRequestBody;
import ua.renlalix.cb.domain.models.IncomePaymentsRequest;
import ua.renlalix.cb.domain.models.PaymentRevokeRequest;
import ua.renlalix.cb.domain.models.Role;
import ua.renlalix.cb.domain.models.SearchCompaniesRequestBody;
import ua.renlalix.cb.domain.models.SignLevel;
import ua.renlalix.cb.utils.rest.models.AccountBalance;
import ua.renlalix.cb.utils.rest.models.Balance;
import ua.renlalix.cb.utils.rest.models.Bank;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.ExchangeRatesResponse;
import ua.renlalix.cb.utils.rest.models.Message;
import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.rest.models.json.CompaniesResponse;
import ua.renlalix.cb.utils.rest.models.json.PaymentSendResponse;
import ua.renlalix.cb.utils.rest.models.json.ZenveRelResponse;
import ua.renlalix.cb.utils.rest.models.json.PaymentsResult;
import ua.renlalix.cb.utils.rest.models.json.SwiftRequisitesResponse;

import ze.a_2;
import ze.b_2;
import ze.f_2;
import ze.i_2;
import ze.k_2;
import ze.o_2;
import ze.s_2;
import ze.t_2;

/**
 * Most calls target v3_base_url. The exceptions are processQr (qr_base_url), getExchangeRates
 * (auth_base_url) and getDutyDepartments (mobile_api_base_url).
 */
public interface PaymentsApi {
    /**
     * The "internal_type[]" name with an array value makes each type its own repeated query entry;
     * an empty array adds none. The limit and archive values are primitives, so they are always
     * sent.
     */
    @f_2("/api/journal/ftsearch/v3")
    @k_2({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    ub.k_2<Response<PaymentsResult>> searchJournal(@t_2("tab") String tab,
                                                   @t_2("search_data") String searchData,
                                                   @t_2("internal_type[]") PaymentInternalType[] types,
                                                   @t_2("limit") int limit,
                                                   @t_2("fromDate") String fromDate,
                                                   @t_2("toDate") String toDate,
                                                   @t_2("pagination_id") String paginationId,
                                                   @t_2("archive") boolean isArchive);

    /**
     * System id and how-create go in request headers, not in the body; howCreate is a primitive
     * int and so is always present.
     */
    @k_2({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @o_2("/api/payments/create_with_pred")
    ub.k_2<Response<Map<String, Object>>> createPaymentWithPred(@a_2 Payment payment,
                                                                @i_2("x-system-id") String systemId,
                                                                @i_2("x-how-create") int howCreate);

    /**
     * A Void response means only the status code tells the caller whether the delete succeeded.
     */
    @b_2("/api/payments/{ref}")
    @k_2({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    ub.k_2<Response<Void>> deletePaymentByRef(@s_2("ref") String ref);

    @k_2({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @o_2("/api/payments/{ref}/mark")
    ub.k_2<Response<Payment>> markPayment(@s_2("ref") String ref);

    /**
     * No Content-Type header is listed, unlike the create and update calls.
     */
    @k_2({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    @o_2("/api/v2/leavecomment")
    ub.k_2<Response<Void>> leaveComment(@a_2 Map<String, String> json);

    @f_2("/api/balance/{accountNumber}")
    @k_2({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    ub.k_2<Response<AccountBalance>> getAccountBalance(@s_2("accountNumber") String accountNumber);

    /**
     * Unlike most calls here it returns p_2, not k_2. skip_send is a boxed Boolean, so it can also
     * be left null.
     */
    @k_2({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @o_2("/api/payments/{ref}/smartid_noqr")
    ub.p_2<Response<Void>> smartIdNoQr(@s_2("ref") String ref,
                                       @a_2 Map<String, String> json,
                                       @t_2("skip_send") Boolean skipSend);

    /**
     * The same "/api/companies/v3" path serves getCompanyRoles, getCompanies, getCompaniesByBody
     * and searchCompanies. The body shape and the expected response type are what tell them apart.
     */
    @k_2({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    @o_2("/api/companies/v3")
    ub.k_2<Response<Map<SignLevel, Role>>> getCompanyRoles(@a_2 Map<String, String> signData, @t_2("company_id") String companyId);

    /**
     * The body is a generic JSON object, so the caller decides which settings keys are sent.
     */
    @k_2({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    @o_2("/api/settings")
    ub.k_2<Response<Void>> updateSettings(@a_2 com.google.gson.o_2 body);

    /**
     * The trailing slash in the path is part of the URL and is sent as written.
     */
    @k_2({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    @o_2("/api/payments/income/")
    ub.k_2<Response<PaymentsResult>> getIncomePayments(@a_2 IncomePaymentsRequest incomePaymentsRequest);

    /**
     * Same path as getCompanyRoles, but the reply is read as a list of Company.
     */
    @k_2({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    @o_2("/api/companies/v3")
    ub.k_2<Response<List<Company>>> getCompanies(@t_2("company_id") String companyId, @a_2 Map<String, String> signData);

    /**
     * The only call on qr_base_url. The body is returned unparsed.
     */
    @k_2({
            "Domain-Name: qr_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @o_2("/api/qr/process")
    ub.k_2<Response<ResponseBody>> processQr(@a_2 Map<String, String> data);

    /**
     * Needs the pdf id from getRevokePdfId or cancelPayment first; both return
     * PaymentRevokePdfIdResponse.
     */
    @f_2("/api/payments/{pay_ref}/cancel/pdf/{pdf_id}")
    @k_2({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    ub.k_2<PaymentRevokePdfResponse> getRevokePdf(@s_2("pay_ref") String pay_ref, @s_2("pdf_id") String pdf_id);

    /**
     * Shares its path with createPaymentV2. This variant sends no system-id or how-create headers.
     * The query name "skip_dublicate_check" is spelled as the server expects it.
     */
    @k_2({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @o_2("/api/payments/create/v2")
    ub.k_2<Response<Map<String, Object>>> createPayment(@a_2 Payment payment, @t_2("skip_dublicate_check") Boolean skipDuplicateCheck);

    /**
     * Returns a bare JSON object with no Response wrapper, so status and headers are not visible
     * here.
     */
    @f_2("/api/server_time")
    @k_2({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    ub.k_2<com.google.gson.o_2> getServerTime();

    /**
     * Same query set as searchJournal, except that sign_waiting (a nullable Boolean) replaces
     * search_data.
     */
    @f_2("/api/journal/v3")
    @k_2({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    ub.k_2<Response<PaymentsResult>> getJournalV3(@t_2("tab") String tab,
                                                  @t_2("sign_waiting") Boolean signWaiting,
                                                  @t_2("internal_type[]") PaymentInternalType[] types,
                                                  @t_2("limit") int limit,
                                                  @t_2("fromDate") String fromDate,
                                                  @t_2("toDate") String toDate,
                                                  @t_2("pagination_id") String paginationId,
                                                  @t_2("archive") boolean isArchive);

    /**
     * First step of the revoke PDF flow: it yields the id that getRevokePdf takes.
     */
    @f_2("/api/payments/{pay_ref}/cancel/pdf")
    @k_2({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    ub.k_2<PaymentRevokePdfIdResponse> getRevokePdfId(@s_2("pay_ref") String ref);

    /**
     * Exchange-rate history is served from auth_base_url. The v3 prefix here is part of the path,
     * not a host selector.
     */
    @k_2({
            "Domain-Name: auth_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @o_2("/v3/api/1/info/currency/history/")
    ub.k_2<Response<ExchangeRatesResponse>> getExchangeRates(@a_2 Map<String, String> reqMap);

    /**
     * The only call using ze.p_2 as its method annotation.
     */
    @k_2({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @ze.p_2("/api/payments/{ref}")
    ub.k_2<Response<Void>> updatePayment(@s_2("ref") String ref, @a_2 Payment payment);

    /**
     * The reply is typed as a pair of the parsed Payment and the raw JSON object.
     */
    @f_2("/api/payments/{ref}/info")
    @k_2({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    ub.k_2<androidx.core.util.d_2<Payment, com.google.gson.o_2>> getPaymentInfo(@s_2("ref") String ref);

    /**
     * The balance is keyed by ekbId in the path and scoped by company_id in the query.
     */
    @f_2("/api/v2/balance/{ekbId}")
    @k_2({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    ub.k_2<Balance> getBalance(@s_2("ekbId") String ekbId, @t_2("company_id") String companyEid);

    /**
     * A static JSON file on mobile_api_base_url, fetched with no parameters.
     */
    @k_2({
            "Domain-Name: mobile_api_base_url",
            "Cache-Control: no-cache"
    })
    @f_2("/duty_departments.json")
    ub.k_2<List<DutyDepartmentResponse>> getDutyDepartments();

    @f_2("/api/init_data")
    @k_2({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    ub.k_2<Response<Void>> initData();

    @f_2("/mobile/settingsAcsk.json")
    @k_2({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    ub.k_2<AcskSettingsResponse> getAcskSettings();

    @f_2("/api/v2/extauth/{module}")
    @k_2({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    ub.k_2<Map<String, String>> getExtAuth(@s_2("module") String module, @t_2("company_id") String companyId);

    /**
     * Returns p_2 like smartIdNoQr and getAuthChannel; all the other calls return k_2.
     */
    @f_2("/api/session/extend")
    @k_2({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    ub.p_2<Response<Void>> extendSession();

    /**
     * The trailing slash is part of the path.
     */
    @f_2("/api/payments/docnum/")
    @k_2({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    ub.k_2<Response<Message>> getDocNumber();

    @k_2({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    @o_2("/api/companies/v3")
    ub.k_2<Response<CompaniesResponse>> getCompaniesByBody(@a_2 CompaniesRequestBody companiesRequestBody);

    @f_2("/api/auth_channel")
    @k_2({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    ub.p_2<Response<com.google.gson.o_2>> getAuthChannel();

    @k_2({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    @o_2("/api/companies/v3")
    ub.k_2<Response<CompaniesResponse>> searchCompanies(@a_2 SearchCompaniesRequestBody searchCompaniesRequestBody);

    /**
     * Same path as getExtAuth but without company_id.
     */
    @f_2("/api/v2/extauth/{module}")
    @k_2({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    ub.k_2<Map<String, String>> getExtAuthModule(@s_2("module") String module);

    @k_2({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    @o_2("/api/autosigns/status")
    ub.k_2<Response<Autosign>> getAutosignStatus(@a_2 Map<String, String> request);

    /**
     * The discard is scoped to the current company by the company_id query value.
     */
    @b_2("/api/payments/{ref}/sign_discard")
    @k_2({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    ub.k_2<Response<ZenveRelResponse>> discardPaymentSign(@s_2("ref") String ref,
                                                                    @t_2("company_id") String currentCompanyId);

    /**
     * All five identifiers go in as query strings. The name pairs differ between query and
     * parameter (bplRefn and refn, v3PmntRef and pmntRef).
     */
    @k_2({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    @f_2("/api/v3/pmntpdf")
    ub.k_2<Response<Map<String,Object>>> getPaymentPdf(@t_2("bplRefn") String refn,
                                                       @t_2("payer_account")String payerAccount,
                                                       @t_2("v3PmntRef")String v3PmntRef,
                                                       @t_2("pmntRef")String pmntRef,
                                                       @t_2("pmntDate") String pmntDate);
    /**
     * Same path as createPayment, with the headers from createPaymentWithPred added.
     */
    @k_2({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @o_2("/api/payments/create/v2")
    ub.k_2<Response<Map<String, Object>>> createPaymentV2(@a_2 Payment payment,
                                                          @t_2("skip_dublicate_check") Boolean skipDuplicateCheck,
                                                          @i_2("x-system-id") String systemId,
                                                          @i_2("x-how-create") int howCreate);
    /**
     * Cancel returns the same PDF-id response as getRevokePdfId, so a revoke can go straight on to
     * getRevokePdf.
     */
    @k_2({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    @o_2("/api/payments/{pay_ref}/cancel")
    ub.k_2<PaymentRevokePdfIdResponse> cancelPayment(@s_2("pay_ref") String ref,
                                                     @a_2 PaymentRevokeRequest request);

    /**
     * Counts come back as a map of status to Long. The types array adds one repeated query entry
     * per element.
     */
    @k_2({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @f_2("/api/v4/archive/pay_status")
    ub.k_2<Response<Map<String, Long>>> getPayStatus(@t_2("corp_eid") String companyEid, @t_2("internal_type[]") PaymentInternalType[] types);

    @f_2("/api/payments/mfo/{mfo}")
    @k_2({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    ub.k_2<Response<List<Bank>>> getBanksByMfo(@s_2("mfo") String mfo, @t_2("company_id") String currentCompanyId);

    /**
     * A fixed JSON resource under "/stub/", read with no parameters.
     */
    @f_2("/stub/requisites/swift.json")
    @k_2({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    ub.k_2<SwiftRequisitesResponse> getSwiftRequisitesStub();

    /**
     * In the payment-by-ref calls, prepare and process are separate calls. Each returns a
     * different reply type.
     */
    @k_2({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @o_2("/api/payments/{ref}/process")
    ub.k_2<Response<PaymentSendResponse>> processPayment(@s_2("ref") String ref);

    @k_2({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @o_2("/api/payments/{ref}/prepare")
    ub.k_2<Response<Object>> preparePayment(@s_2("ref") String ref);

    /**
     * A bulk cancel with a map body and no ref in the path.
     */
    @k_2({
            "Domain-Name: v3_base_url",
            "Cache-Control: no-cache"
    })
    @o_2("/api/payments/cancel")
    ub.k_2<Response<Void>> cancelPayments(@a_2 Map<String, String> body);

    @k_2({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @o_2("/api/payments/pred")
    ub.k_2<PaymentPredResponse> getPaymentPred(@a_2 Payment body);
}
