/*
 * Authorizes the "docs" module by passing the fetched data with fixed extra arguments to
 * ElectronicDocumentApi.rsaAuth, tracked under the "UK" session name, with no result hook.
 */
package app.auth;

import documents.ElectronicDocumentApi;
import app.config.CookieStore;
import okhttp3.ResponseBody;
import rest.errors.NetworkErrorConverter;
import io.reactivex.Single;

public class DocsAuth extends BaseAuth<ResponseBody> {

    private final ElectronicDocumentApi service;

    public DocsAuth(ExtAuthApi authApi,
                    ElectronicDocumentApi service,
                    CookieStore store,
                    NetworkErrorConverter scheduler) {
        super(authApi, store, scheduler);
        this.service = service;
    }

    @Override
    protected Single<ResponseBody> createRequest(String data) {
        // The reply body is ignored by BaseAuth beyond its success.
        return service.rsaAuth(data, "p24v3", "mobile");
    }

    @Override
    protected String getModuleName() {
        return "docs";
    }

    @Override
    protected String getSessionName() {
        return "UK";
    }
}
