package quarivia.sign;

import retrofit2.Response;

import ua.renlalix.cb.data.network.request.QuariViaSignRequest;
import ua.renlalix.cb.data.network.response.QuariViaBaseResponse;

import ub.p_2;

import ze.a_2;
import ze.c_2;
import ze.e_2;
import ze.k_2;
import ze.o_2;
import ze.t_2;

/**
 * Endpoints of the wrm_proxy; the Domain-Name header selects the sp_base_url host for each call.
 */
public interface QuariViaApi {

    // Авторизация в wrm_proxy.
    @e_2
    @k_2({"Domain-Name: sp_base_url"})
    @o_2("/api/wrm_proxy/auth")
    p_2<Response<Void>> authorizeP24(@c_2("p24auth_data") String data,
                                     @c_2("systemId") String systemId);

    /**
     * Forwards a JSON body to action_url via the proxy; the method=post in the path fixes the
     * proxied method.
     */
    @k_2({"Domain-Name: sp_base_url",
            "Content-Type: application/json",
            "Cache-Control: no-cache"})
    @o_2("/api/wrm_proxy/pass_request?method=post")
    p_2<QuariViaBaseResponse> passRequest(@t_2(value = "action_url") String actionUrl,
                                               @a_2 QuariViaSignRequest request);

}
