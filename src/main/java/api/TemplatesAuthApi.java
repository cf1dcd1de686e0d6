package api;

import ua.renlalix.cb.data.network.request.TemplatesAuthRequest;
import ua.renlalix.cb.data.network.response.TemplatesAuthResponse;

import ub.p_2;

import ze.a_2;
import ze.k_2;
import ze.o_2;
import ze.t_2;

/**
 * Retrofit-style service for the templates authorization call; the header routes the request to
 * the base URL registered under that domain name.
 */
public interface TemplatesAuthApi {
    @k_2("Domain-Name: tpm_base_url")
    @o_2("/tpm/auth")
    p_2<TemplatesAuthResponse> authorize(
            @a_2 TemplatesAuthRequest body,
            @t_2("company_id") String companyId
    );

}
