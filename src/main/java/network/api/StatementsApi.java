package network.api;

import okhttp3.ResponseBody;

import retrofit2.Response;

import ua.renlalix.cb.data.network.request.StatementInvoiceRequest;
import ua.renlalix.cb.utils.rest.models.json.AccountsResponse;
import ua.renlalix.cb.utils.rest.models.json.StatementsResult;

import ze.a_2;
import ze.f_2;
import ze.i_2;
import ze.k_2;
import ze.o_2;
import ze.s_2;
import ze.t_2;
import ze.w_2;
import ze.x_2;

/**
 * Most calls pass the X-CSRF-Token and x-auth-token headers explicitly on every request;
 * downloadAttachment has none.
 */
public interface StatementsApi {
    @k_2({
            "Domain-Name: v24_base_url",
            "Cache-Control: no-cache"
    })
    @o_2("/v24jur/print/paymentOrder/multiple")
    ub.k_2<Response<com.google.gson.o_2>> printPaymentOrders(@i_2("X-CSRF-Token") String token,
                                                             @i_2("x-auth-token") String parId,
                                                             @t_2("jurId") String jurId,
                                                             @t_2("timestamp") long timestamp,
                                                             @a_2 StatementInvoiceRequest invoiceRequest);

    /**
     * The fixed query options are part of the path literal, and the annotated parameters are
     * appended after them.
     */
    @f_2("/v24jur/print/{action}?printType=O&printFormat=pdf&isExport=false")
    @k_2({
            "Domain-Name: v24_base_url",
            "Cache-Control: no-cache"
    })
    ub.k_2<Response<com.google.gson.o_2>> printStatement(@s_2("action") String action,
                                                         @i_2("X-CSRF-Token") String token,
                                                         @i_2("x-auth-token") String parId,
                                                         @t_2("jurId") String jurId,
                                                         @t_2("acc") String acc,
                                                         @t_2("d1") String dateFrom,
                                                         @t_2("d2") String dateTo);

    /**
     * The full URL comes from the caller, so the annotation gives no path. The body is returned
     * raw for the caller to stream.
     */
    @k_2({
            "Domain-Name: att_base_url",
            "Cache-Control: no-cache"
    })
    @w_2
    @f_2
    ub.k_2<Response<ResponseBody>> downloadAttachment(@x_2 String url);

    /**
     * Despite their names, "from" is filled by statementsCount and "size" by statementsPerPage.
     */
    @k_2({
            "Domain-Name: v24_base_url",
            "Cache-Control: no-cache"
    })
    @o_2("/v24jur/statements/search")
    ub.k_2<Response<StatementsResult>> searchStatements(@a_2 com.google.gson.o_2 reqObj,
                                                        @i_2("X-CSRF-Token") String token,
                                                        @i_2("x-auth-token") String parId,
                                                        @t_2("num") String accountNumber,
                                                        @t_2("d1") String from,
                                                        @t_2("d2") String to,
                                                        @t_2("from") int statementsCount,
                                                        @t_2("size") int statementsPerPage);

    /**
     * withClosed=true is fixed in the path, so closed accounts are always requested.
     */
    @f_2("/v24jur/accounts/cut?withClosed=true")
    @k_2({
            "Domain-Name: v24_base_url",
            "Cache-Control: no-cache"
    })
    ub.k_2<Response<AccountsResponse>> getAccounts(@i_2("X-CSRF-Token") String token, @i_2("x-auth-token") String parId, @t_2("jurId") String companyId);

    /**
     * Paging uses the portion value plus the nextRef, newtRefN and nextRefDate cursor fields,
     * which come from the previous page. The query name "newtRefN" is spelled as written.
     */
    @f_2("/v24jur/statements/new/safe")
    @k_2({
            "Domain-Name: v24_base_url",
            "Cache-Control: no-cache"
    })
    ub.k_2<Response<StatementsResult>> getSafeStatements(@i_2("X-CSRF-Token") String token,
                                                         @i_2("x-auth-token") String parId,
                                                         @t_2("jurId") String jurId,
                                                         @t_2("num") String accountId,
                                                         @t_2("d1") String dateFrom,
                                                         @t_2("d2") String dateTo,
                                                         @t_2("portion") int portion,
                                                         @t_2("nextRef") String nextRef,
                                                         @t_2("newtRefN") String newtRefN,
                                                         @t_2("nextRefDate") String nextRefDate);
}
