package network.api;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

import ua.renlalix.cb.data.network.response.FeaContractAuthResponse;
import ua.renlalix.cb.data.network.response.FeaPaymentsAuthResponse;
import ua.renlalix.cb.utils.rest.models.ExchangePayment;
import ua.renlalix.cb.utils.rest.models.ExchangeRequest;
import ua.renlalix.cb.utils.rest.models.PaymentsCounter;
import ua.renlalix.cb.utils.rest.models.json.ClarifySumResponse;
import ua.renlalix.cb.utils.rest.models.json.ExchangeContractsResponse;
import ua.renlalix.cb.utils.rest.models.json.ExchangeRequestResponse;
import ua.renlalix.cb.utils.rest.models.json.ExchangeRequestsResponse;
import ua.renlalix.cb.utils.rest.models.json.FeaRequisitesResponse;

import ze.a_2;
import ze.b_2;
import ze.c_2;
import ze.e_2;
import ze.f_2;
import ze.k_2;
import ze.o_2;
import ze.s_2;
import ze.t_2;

/**
 * Every endpoint here carries "Domain-Name: fea_base_url", so all of them share one host; paths
 * are absolute from that host's root.
 */
public interface FeaApi {

    /**
     * Form-encoded, unlike most calls in this interface. The p24auth_data and systemId fields go
     * in the body, while company_id stays in the query string.
     */
    @k_2({
            "Domain-Name: fea_base_url",
            "Content-Type: application/x-www-form-urlencoded",
            "Cache-Control: no-cache"
    })
    @e_2
    @o_2("/api/order/swift/auth")
    ub.k_2<ResponseBody> authSwift(@c_2("p24auth_data") String p24Auth, @c_2("systemId") String systemId, @t_2("company_id") String companyId);

    /**
     * Same form-encoded auth shape as authSwift, but without company_id and with a typed response.
     */
    @k_2({
            "Domain-Name: fea_base_url",
            "Content-Type: application/x-www-form-urlencoded",
            "Cache-Control: no-cache"
    })
    @e_2
    @o_2("/api/order/v2/payment/auth")
    ub.k_2<FeaPaymentsAuthResponse> authPayment(@c_2("p24auth_data") String p24Auth, @c_2("systemId") String systemId);

    /**
     * The payment id goes in the path and the signature material in the body. The platform and
     * device fields match those in saveOrEdit, send and sendForSign.
     */
    @k_2({
            "Domain-Name: fea_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @o_2("/api/order/v2/payment/sign/{id}")
    ub.k_2<Response<Map<String, Object>>> signPayment(@s_2("id") String id,
                                                      @t_2("platform") String platform,
                                                      @t_2(value = "market", encoded = true) String appName,
                                                      @t_2(value = "device_model", encoded = true) String deviceName,
                                                      @t_2("sign_type") String signType,
                                                      @a_2 RequestBody body);

    /**
     * The same endpoint both creates and edits. The request body decides which one happens, and
     * there is no id in the path.
     */
    @k_2({
            "Domain-Name: fea_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @o_2("/api/order/v2/payment/saveOrEdit")
    ub.k_2<Response<Map<String, Object>>> saveOrEditPayment(@a_2 ExchangeRequest exchangeRequest,
                                                            @t_2("platform") String platform,
                                                            @t_2(value = "market", encoded = true) String appName,
                                                            @t_2(value = "device_model", encoded = true) String deviceName);

    /**
     * The path placeholder is named "id" while the parameter is refn, so the reference number
     * fills the id slot.
     */
    @k_2({
            "Domain-Name: fea_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @o_2("/api/order/v2/payment/copyByRef/{id}")
    ub.k_2<Response<Map<String, Object>>> copyPaymentByRef(@s_2("id") String refn);

    /**
     * Response is wrapped so callers can read status and headers as well as the parsed
     * ExchangeRequestResponse.
     */
    @f_2("/api/order/v2/payment/fullOrder/{id}")
    @k_2({
            "Domain-Name: fea_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    ub.k_2<Response<ExchangeRequestResponse>> getFullPayment(@s_2("id") String ref);

    /**
     * Takes a free-form map body, so nothing here checks which filter keys are sent.
     */
    @k_2({
            "Domain-Name: fea_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @o_2("/api/contract/v2/get")
    ub.k_2<Response<ExchangeContractsResponse>> getContracts(@a_2 Map<String, Object> reqMap);

    /**
     * Send takes the same platform and device query set as sign. The only payload is the id in the
     * path.
     */
    @f_2("/api/order/v2/payment/send/{id}")
    @k_2({
            "Domain-Name: fea_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    ub.k_2<Response<Map<String, Object>>> sendPayment(@s_2("id") String id,
                                                      @t_2("platform") String platform,
                                                      @t_2(value = "market", encoded = true) String appName,
                                                      @t_2(value = "device_model", encoded = true) String deviceName);

    /**
     * Delete by reference. The generic map reply carries any server message.
     */
    @b_2("/api/order/v2/payment/delete/{id}")
    @k_2({
            "Domain-Name: fea_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    ub.k_2<Response<Map<String, Object>>> deletePayment(@s_2("id") String refn);

    /**
     * company_id is passed alongside account and currency to scope the requisites lookup.
     */
    @f_2("/api/order/swift/requisites")
    @k_2({
            "Domain-Name: fea_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    ub.k_2<Response<FeaRequisitesResponse>> getSwiftRequisites(@t_2("acc") String accountNumber,
                                                               @t_2("currency") String currency,
                                                               @t_2("company_id") String companyId);


    /**
     * Separate from signPayment. This call carries no body and only hands the payment on for
     * signing.
     */
    @k_2({
            "Domain-Name: fea_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @o_2("/api/order/v2/payment/sendForSign/{id}")
    ub.k_2<Response<Map<String, Object>>> sendPaymentForSign(@s_2("id") String id,
                                                             @t_2("platform") String platform,
                                                             @t_2(value = "market", encoded = true) String appName,
                                                             @t_2(value = "device_model", encoded = true) String deviceName);

    /**
     * The journal filters go in a string-to-string map, so any numeric or boolean filter has to be
     * converted to a string first.
     */
    @k_2({
            "Domain-Name: fea_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @o_2("/api/order/v2/payment/journal_all")
    ub.k_2<Response<ExchangeRequestsResponse>> getJournal(@a_2 Map<String, String> reqMap);

    /**
     * Sends the full payment model to get a clarified sum back, with no id in the path.
     */
    @k_2({
            "Domain-Name: fea_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @o_2("/api/order/v2/payment/clarifySum")
    ub.k_2<Response<ClarifySumResponse>> clarifySum(@a_2 ExchangePayment exchangePayment);

    /**
     * The counters request reuses the map-of-strings body shape used by the journal.
     */
    @k_2({
            "Domain-Name: fea_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @o_2("/api/order/v2/payment/counters")
    ub.k_2<Response<PaymentsCounter>> getPaymentCounters(@a_2 Map<String, String> body);

    /**
     * Reads payment content by reference number through the path slot named "id".
     */
    @f_2("/api/order/v2/payment/content/{id}")
    @k_2({
            "Domain-Name: fea_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    ub.k_2<Response<Map<String, Object>>> getPaymentContent(@s_2("id") String refn);

    /**
     * Contract auth uses the same form-field pair as payment auth but returns a contract-specific
     * response.
     */
    @k_2({
            "Domain-Name: fea_base_url",
            "Content-Type: application/x-www-form-urlencoded",
            "Cache-Control: no-cache"
    })
    @e_2
    @o_2("/api/contract/auth")
    ub.k_2<FeaContractAuthResponse> authContract(@c_2("p24auth_data") String p24Auth, @c_2("systemId") String systemId);


    /**
     * Forecast takes the same ExchangeRequest as saveOrEdit, but without the platform and device
     * query values.
     */
    @k_2({
            "Domain-Name: fea_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @o_2("/api/order/v2/payment/forecast")
    ub.k_2<Response<Map<String,Object>>> forecastPayment(@a_2 ExchangeRequest exchangeRequest);

    /**
     * Reject sends a raw RequestBody, so the caller builds the JSON itself.
     */
    @k_2({
            "Domain-Name: fea_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @o_2("/api/order/v2/payment/reject/{id}")
    ub.k_2<Response<Map<String, Object>>> rejectPayment(@s_2("id") String id,
                                                        @a_2 RequestBody body);
}
