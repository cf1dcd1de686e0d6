/*
 * Authentication step for the "fea" module, run through BaseAuth, that sends the session key to
 * FeaApi.authContract. On success it hands the response's getEkbIdJurStr value to
 * EkbIdInterceptor.
 */
package app.auth;

import app.config.CookieStore;

import app.network.EkbIdInterceptor;

import network.api.FeaApi;

import rest.errors.NetworkErrorConverter;

import ua.renlalix.cb.data.network.response.FeaContractAuthResponse;

import io.reactivex.Single;

public class FeaContractAuthTask extends BaseAuth<FeaContractAuthResponse> {

  private final FeaApi contractService;

  public FeaContractAuthTask(
      ExtAuthApi authApi,
      CookieStore store,
      NetworkErrorConverter networkErrorConverter,
      FeaApi contractService) {
    super(authApi, store, networkErrorConverter);
    this.contractService = contractService;
  }

  @Override
  protected Single<FeaContractAuthResponse> createRequest(String sessionKey) {
    // singleOrError turns the call's stream into one result and fails if the stream emits no item
    // or more than one.
    return contractService.authContract(sessionKey, "p24v3").singleOrError();
  }

  @Override
  protected void onResult(FeaContractAuthResponse body) {
    // The setter is static, so the value is shared with every user of EkbIdInterceptor; the
    // payments task writes the same setter, and the last one to finish wins.
    EkbIdInterceptor.setEkbIdJur(body.getEkbIdJurStr());
  }

  @Override
  protected String getModuleName() {
    return "fea";
  }

  @Override
  protected String getSessionName() {
    return "P24FEAC";
  }
}
