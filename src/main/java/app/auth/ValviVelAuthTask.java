/*
 * Login step for module "112" that posts the session key wrapped in a ValviVelAuthRequest. It
 * turns off the base error recovery, so failures reach the caller directly. When the server
 * answers with code "E0127", it removes the stored "PHPSESSID" entry from the cookie store before
 * the normal error handling runs.
 */
package app.auth;

import app.config.CookieStore;

import exceptions.ApiException;

import valvivel.ValviVelApi;

import rest.errors.NetworkErrorConverter;

import ua.renlalix.cb.data.network.request.ValviVelAuthRequest;
import ua.renlalix.cb.data.network.response.ValviVelAuthResponse;

import io.reactivex.Single;

public class ValviVelAuthTask extends BaseAuth<ValviVelAuthResponse> {

  private final ValviVelApi authService;

  public ValviVelAuthTask(
      ExtAuthApi authApi,
      ValviVelApi authService,
      CookieStore store,
      NetworkErrorConverter networkErrorConverter) {
    super(authApi, store, networkErrorConverter);
    this.authService = authService;
  }

  @Override
  protected <T> Single<T> recoverFromError(Single<T> single, Throwable error) {
    // Every error is passed on unchanged, whatever recovery BaseAuth would otherwise attempt.
    return Single.error(error);
  }

  @Override
  protected Single<ValviVelAuthResponse> createRequest(String sessionKey) {
    return authService.login(new ValviVelAuthRequest(sessionKey));
  }

  @Override
  protected Single<ValviVelAuthResponse> onLoadError(Throwable error) {
    if (error instanceof ApiException && "E0127".equals(((ApiException) error).getCodeName())) {
      // The key removed is the same name getSessionName returns, so the next attempt starts
      // without that stored session.
      store.removeKey(getSessionName());
    }
    return super.onLoadError(error);
  }

  @Override
  protected String getModuleName() {
    return "112";
  }

  @Override
  protected String getSessionName() {
    return "PHPSESSID";
  }
}
