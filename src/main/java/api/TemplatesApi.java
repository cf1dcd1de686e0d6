package api;

import okhttp3.ResponseBody;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import ua.renlalix.cb.utils.rest.models.Template;
import ua.renlalix.cb.utils.rest.models.json.TemplatesResponse;

/**
 * Payment templates of the templates service (tpm_base_url), which TemplatesAuthApi authorizes.
 * The list type is one of TemplatesType's paths ("all", "my", "favorite").
 */
public interface TemplatesApi {

    @Headers("Domain-Name: tpm_base_url")
    @GET("/tpm/templates/{type}")
    Observable<Response<TemplatesResponse>> getCompanyTemplates(@Path("type") String type,
                                                                @Query("page") int page,
                                                                @Query("limit") int limit,
                                                                @Query("search") String search,
                                                                @Query("company_id") String companyId);

    @Headers("Domain-Name: tpm_base_url")
    @POST("/tpm/templates")
    Observable<Response<ResponseBody>> createTemplateForCompany(@Body Template template,
                                                                @Query("company_id") String companyId);

    @Headers("Domain-Name: tpm_base_url")
    @DELETE("/tpm/templates/{id}")
    Observable<Response<TemplatesResponse>> removeTemplate(@Path("id") String templateId);
}
