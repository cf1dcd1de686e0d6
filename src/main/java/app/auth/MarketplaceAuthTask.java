/*
 * Marketplace authentication step whose result is a bare response with no body. It replaces the
 * base loading of auth parameters with a company-level fetch, then posts the session key wrapped
 * in an AuthServiceRequest.
 */
package app.auth;

import app.jalvotor.JalvoTorApi;

import app.config.CookieStore;

import java.util.Map;

import rest.errors.NetworkErrorConverter;

import retrofit2.Response;

import ua.renlalix.cb.data.network.request.AuthServiceRequest;

import io.reactivex.Single;

public class MarketplaceAuthTask extends BaseAuth<Response<Void>> {

  private final JalvoTorApi marketplaceService;

  public MarketplaceAuthTask(
      ExtAuthApi authApi,
      CookieStore store,
      NetworkErrorConverter networkErrorConverter,
      JalvoTorApi marketplaceService) {
    super(authApi, store, networkErrorConverter);
    this.marketplaceService = marketplaceService;
  }

  @Override
  protected Single<Map<String, String>> loadAuthParams() {
    // Uses the inherited sessionKey field together with the "marketplace" module name, and yields
    // a map of string parameters.
    return authApi.fetchExtAuthByCompany(getModuleName(), sessionKey);
  }

  @Override
  protected Single<Response<Void>> createRequest(String sessionKey) {
    return marketplaceService.authenticate(new AuthServiceRequest(sessionKey));
  }

  @Override
  protected String getModuleName() {
    return "marketplace";
  }

  @Override
  protected String getSessionName() {
    return "MPMA_UK";
  }
}
