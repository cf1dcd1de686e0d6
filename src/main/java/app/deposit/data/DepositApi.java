package app.deposit.data;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import ua.renlalix.cb.data.network.request.DepositsAuthRequest;
import ua.renlalix.cb.data.network.request.GetDepositRatesRequest;
import ua.renlalix.cb.data.network.response.DepositInfoResponse;
import ua.renlalix.cb.data.network.response.DepositOperationResponse;
import ua.renlalix.cb.data.network.response.DepositOrdersResponse;
import ua.renlalix.cb.data.network.response.DepositRatesResponse;
import ua.renlalix.cb.data.network.response.DepositResponse;
import ua.renlalix.cb.data.network.response.DepositSignOrderResponse;
import ua.renlalix.cb.data.network.response.DepositSignersResponse;
import ua.renlalix.cb.data.network.response.DepositStatementsResponse;
import ua.renlalix.cb.data.network.response.DepositsAuthModuleResponse;

import ub.p_2;

import ze.a_2;
import ze.f_2;
import ze.k_2;
import ze.o_2;
import ze.t_2;

/**
 * Deposit endpoints routed to the host named by "Domain-Name: dst_base_url", with paths starting
 * at "/api". It offers the same calls as DepositApiV3 plus signers, order documents, orders and
 * sign.
 */
public interface DepositApi {

    @k_2({
            "Domain-Name: dst_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    @o_2("/api/deposit/v2/partial_withdrawal_v3")
    p_2<DepositOperationResponse> partialWithdrawal(@a_2 Map<String, String> body);

    @k_2({
            "Domain-Name: dst_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    @o_2("/api/deposit/v2/refill")
    p_2<DepositOperationResponse> refill(@a_2 Map<String, String> body);

    @f_2("/api/deposit/v2/deals/closed")
    @k_2({
            "Domain-Name: dst_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    p_2<Map<String, Map<String, List<DepositResponse>>>> closedDeals();

    @k_2({
            "Domain-Name: dst_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    @o_2("/api/deposit/v2/create/v2")
    p_2<DepositOperationResponse> create(@a_2 Map<String, String> body);

    @f_2("/api/deposit/v2/info")
    @k_2({
            "Domain-Name: dst_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    p_2<DepositInfoResponse> info(@t_2("branch") String branch, @t_2("ref") String ref, @t_2("type") String type);

    @f_2("/api/deposit/v2/deals/active")
    @k_2({
            "Domain-Name: dst_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    p_2<Map<String, Map<String, List<DepositResponse>>>> activeDeals();

    @f_2("/api/deposit/v2/signers")
    @k_2({
            "Domain-Name: dst_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    p_2<DepositSignersResponse> signers();

    /**
     * Omits the JSON Content-Type header because the result is read as a raw ResponseBody, not
     * parsed into a model.
     */
    @f_2("/api/deposit/v2/orders/documents")
    @k_2({
            "Domain-Name: dst_base_url",
            "Cache-Control: no-cache",
    })
    p_2<ResponseBody> orderDocuments(@t_2("orderId") String id);

    @k_2({
            "Domain-Name: dst_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    @o_2("/api/deposit/v2/get_rates_new")
    p_2<Map<String, Map<String, List<DepositRatesResponse>>>> rates(@a_2 GetDepositRatesRequest request);

    @k_2({
            "Domain-Name: dst_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    @o_2("/api/deposit/v2/rest_auth")
    p_2<DepositsAuthModuleResponse> depositAuth(@a_2 DepositsAuthRequest request);

    @f_2("/api/deposit/v2/transactions")
    @k_2({
            "Domain-Name: dst_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    p_2<DepositStatementsResponse> transactions(@t_2("depositAccount") String depositAccount, @t_2("percentAccount") String percentAccount,
                                                @t_2("start") String from, @t_2("end") String to);

    @k_2({
            "Domain-Name: dst_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    @o_2("/api/deposit/v2/renew")
    p_2<DepositOperationResponse> renew(@a_2 Map<String, String> body);

    @k_2({
            "Domain-Name: dst_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    @o_2("/api/deposit/v2/close_v3")
    p_2<DepositOperationResponse> close(@a_2 Map<String, String> body);

    /**
     * Body values are Object rather than String, so non-string fields may be sent here, unlike the
     * other operation calls.
     */
    @k_2({
            "Domain-Name: dst_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    @o_2("/api/deposit/v2/orders")
    p_2<DepositOrdersResponse> orders(@a_2 Map<String, Object> body);

    /**
     * The order id travels as a query parameter while the payload is a prebuilt RequestBody, so
     * the caller controls its media type and encoding.
     */
    @k_2({
            "Domain-Name: dst_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    @o_2("/api/deposit/v2/sign")
    p_2<DepositSignOrderResponse> sign(@t_2("id") long id, @a_2 RequestBody body);
}
