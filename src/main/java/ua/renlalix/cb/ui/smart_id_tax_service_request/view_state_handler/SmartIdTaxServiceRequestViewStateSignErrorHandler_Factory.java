/*
 * Dagger Factory that builds the sign-error handler from an AppContextProvider. get() resolves the
 * Provider and constructs a new handler on every call, so this class caches no instance.
 */
package ua.renlalix.cb.ui.smart_id_tax_service_request.view_state_handler;

import app.context.AppContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartIdTaxServiceRequestViewStateSignErrorHandler_Factory implements Factory<SmartIdTaxServiceRequestViewStateSignErrorHandler> {
  private final Provider<AppContextProvider> appProvider;

  public SmartIdTaxServiceRequestViewStateSignErrorHandler_Factory(Provider<AppContextProvider> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public SmartIdTaxServiceRequestViewStateSignErrorHandler get() {
    return newInstance(appProvider.get());
  }

  public static SmartIdTaxServiceRequestViewStateSignErrorHandler_Factory create(
      Provider<AppContextProvider> appProvider) {
    return new SmartIdTaxServiceRequestViewStateSignErrorHandler_Factory(appProvider);
  }

  /**
   * Direct construction path used by get(). Callers that already hold an AppContextProvider can
   * skip the Provider wrapper.
   */
  public static SmartIdTaxServiceRequestViewStateSignErrorHandler newInstance(
      AppContextProvider app) {
    return new SmartIdTaxServiceRequestViewStateSignErrorHandler(app);
  }
}
