package app.deposit.data;

import java.util.List;
import java.util.Map;

import ua.renlalix.cb.data.network.request.DepositsAuthRequest;
import ua.renlalix.cb.data.network.request.GetDepositRatesRequest;
import ua.renlalix.cb.data.network.response.DepositInfoResponse;
import ua.renlalix.cb.data.network.response.DepositOperationResponse;
import ua.renlalix.cb.data.network.response.DepositRatesResponse;
import ua.renlalix.cb.data.network.response.DepositResponse;
import ua.renlalix.cb.data.network.response.DepositStatementsResponse;
import ua.renlalix.cb.data.network.response.DepositsAuthModuleResponse;

import ub.p_2;

import ze.a_2;
import ze.f_2;
import ze.k_2;
import ze.o_2;
import ze.t_2;

/**
 * Deposit endpoints routed to the host selected by the "Domain-Name: v3_base_url" header; every
 * path carries the extra "/deposit" prefix compared with DepositApi, so the two interfaces are not
 * interchangeable.
 */
public interface DepositApiV3 {

    /**
     * Each request repeats the same three headers; the Domain-Name value picks the base host, so
     * changing it moves the call to a different server.
     */
    @k_2({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    @o_2("/deposit/api/deposit/v2/partial_withdrawal_v3")
    p_2<DepositOperationResponse> partialWithdrawal(@a_2 Map<String, String> body);

    @k_2({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    @o_2("/deposit/api/deposit/v2/refill")
    p_2<DepositOperationResponse> refill(@a_2 Map<String, String> body);

    /**
     * Response is nested two map levels deep before the deal list, so callers must unwrap both
     * keys to reach DepositResponse items.
     */
    @f_2("/deposit/api/deposit/v2/deals/closed")
    @k_2({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    p_2<Map<String, Map<String, List<DepositResponse>>>> closedDeals();

    @k_2({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    @o_2("/deposit/api/deposit/v2/create/v2")
    p_2<DepositOperationResponse> create(@a_2 Map<String, String> body);

    /**
     * All three identifiers go as query parameters rather than a body.
     */
    @f_2("/deposit/api/deposit/v2/info")
    @k_2({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    p_2<DepositInfoResponse> info(@t_2("branch") String branch, @t_2("ref") String ref, @t_2("type") String type);

    @f_2("/deposit/api/deposit/v2/deals/active")
    @k_2({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    p_2<Map<String, Map<String, List<DepositResponse>>>> activeDeals();

    /**
     * Rates are posted as a typed request object, unlike the operation calls that post a plain
     * string map.
     */
    @k_2({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    @o_2("/deposit/api/deposit/v2/get_rates_new")
    p_2<Map<String, Map<String, List<DepositRatesResponse>>>> rates(@a_2 GetDepositRatesRequest request);

    @k_2({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    @o_2("/deposit/api/deposit/v2/rest_auth")
    p_2<DepositsAuthModuleResponse> depositAuth(@a_2 DepositsAuthRequest request);

    /**
     * The from and to arguments are sent under the query names "start" and "end", not under their
     * Java names.
     */
    @f_2("/deposit/api/deposit/v2/transactions")
    @k_2({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    p_2<DepositStatementsResponse> transactions(@t_2("depositAccount") String depositAccount, @t_2("percentAccount") String percentAccount,
                                                @t_2("start") String from, @t_2("end") String to);

    @k_2({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    @o_2("/deposit/api/deposit/v2/renew")
    p_2<DepositOperationResponse> renew(@a_2 Map<String, String> body);

    @k_2({
            "Domain-Name: v3_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache",
    })
    @o_2("/deposit/api/deposit/v2/close_v3")
    p_2<DepositOperationResponse> close(@a_2 Map<String, String> body);
}
