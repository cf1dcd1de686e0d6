/*
 * Retrofit interface whose methods all carry the same Domain-Name header and return an Observable.
 * Most calls wrap the result in Response, so HTTP error statuses reach the caller as values.
 * getTemplatesLastModified returns the bare map, so there a non-success status ends the stream
 * with an error. Bodies typed ResponseBody are left for the caller to parse.
 */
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

    /**
     * Retrofit leaves out query parameters whose value is null. A null search or company id
     * therefore sends no filter for that field.
     */
    @Headers("Domain-Name: tpm_base_url")
    @GET("/tpm/templates/{type}")
    Observable<Response<TemplatesResponse>> getCompanyTemplates(@Path("type") String type,
                                                                @Query("page") int page,
                                                                @Query("limit") int limit,
                                                                @Query("search") String search,
                                                                @Query("company_id") String companyId);

    /**
     * Posts to the same path as createTemplate. The only difference is the company_id query
     * parameter.
     */
    @Headers("Domain-Name: tpm_base_url")
    @POST("/tpm/templates")
    Observable<Response<ResponseBody>> createTemplateForCompany(@Body Template template,
                                                                @Query("company_id") String companyId);

    /**
     * A null id makes Retrofit throw when the call is built, because path values may not be null.
     */
    @Headers("Domain-Name: tpm_base_url")
    @DELETE("/tpm/templates/{id}")
    Observable<Response<TemplatesResponse>> removeTemplate(@Path("id") String templateId);

    @Headers("Domain-Name: tpm_base_url")
    @POST("/tpm/templates")
    Observable<Response<ResponseBody>> createTemplate(@Body Template template);

    /**
     * Unlike removeTemplate, the path carries no id. Only the body holds the template.
     */
    @Headers("Domain-Name: tpm_base_url")
    @retrofit2.http.PUT("/tpm/templates")
    Observable<Response<TemplatesResponse>> updateTemplate(@Body Template template);

    /** The number the next new template gets (TemplatesResponse.getTemplateNumber). */
    @Headers("Domain-Name: tpm_base_url")
    @GET("/tpm/number")
    Observable<Response<TemplatesResponse>> getTemplateNumber();

    /**
     * Uses the /tpm/list path instead of /tpm/templates and has no company filter.
     */
    @Headers("Domain-Name: tpm_base_url")
    @GET("/tpm/list/{type}")
    Observable<Response<TemplatesResponse>> getTemplates(@Path("type") String type,
                                                         @Query("page") int page,
                                                         @Query("limit") int limit,
                                                         @Query("search") String search);

    /**
     * Returns the raw body and leaves the caller to decide how to parse it.
     */
    @Headers("Domain-Name: tpm_base_url")
    @GET("/tpm/template/{id}")
    Observable<Response<ResponseBody>> getTemplate(@Path("id") String templateId);

    /** Body with "last_date_modified_tmp" (dd.MM.yyyy HH:mm:ss), the company's last template change. */
    @Headers("Domain-Name: tpm_base_url")
    @GET("/tpm/last_modified")
    Observable<java.util.Map<String, Object>> getTemplatesLastModified(@Query("company_id") String companyId);

    /** Re-saves the template on the server; the response carries its (possibly new) id. */
    @Headers("Domain-Name: tpm_base_url")
    @POST("/tpm/template/{id}/refresh")
    Observable<Response<TemplatesResponse>> refreshTemplate(@Path("id") String templateId);

    /** Saves a journal document as a template: {"isJournal": true, "tmp_id": id}. */
    @Headers("Domain-Name: tpm_base_url")
    @POST("/tpm/journal")
    Observable<Response<ResponseBody>> saveJournalTemplate(@Body java.util.Map<String, Object> request);
}
