/*
 * Payment-side counterpart of the contract task: it has the same module name and a different
 * session name, and it calls authPayment instead of authContract. It also keeps the last
 * successful response for callers.
 */
package app.auth;

import app.config.CookieStore;

import app.network.EkbIdInterceptor;

import network.api.FeaApi;

import rest.errors.NetworkErrorConverter;

import ua.renlalix.cb.data.network.response.FeaPaymentsAuthResponse;

import io.reactivex.Single;

public class FeaPaymentsAuthTask extends BaseAuth<FeaPaymentsAuthResponse> {

  private final FeaApi ordersService;
  /**
   * Null until the first successful result arrives through onResult; each later result replaces
   * it.
   */
  private FeaPaymentsAuthResponse lastResponse;

  public FeaPaymentsAuthTask(
      ExtAuthApi authApi,
      FeaApi ordersService, CookieStore store,
      NetworkErrorConverter networkErrorConverter
  ) {
    super(authApi, store, networkErrorConverter);
    this.ordersService = ordersService;
  }

  @Override
  protected Single<FeaPaymentsAuthResponse> createRequest(String sessionKey) {
    // singleOrError fails the request when the stream yields no item or more than one.
    return ordersService.authPayment(sessionKey, "p24v3").singleOrError();
  }

  @Override
  protected void onResult(FeaPaymentsAuthResponse body) {
    lastResponse = body;
    EkbIdInterceptor.setEkbIdJur(body.getEkbIdJurStr());
  }

  public FeaPaymentsAuthResponse getResponse() {
    return lastResponse;
  }

  @Override
  protected String getModuleName() {
    return "fea";
  }

  @Override
  protected String getSessionName() {
    return "P24FEA_Orders";
  }
}
