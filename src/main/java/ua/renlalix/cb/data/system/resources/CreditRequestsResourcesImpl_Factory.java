/*
 * Builds CreditRequestsResourcesImpl for dependency injection. get() asks the Provider for an
 * AppContextProvider and passes it to newInstance, so each get() creates a new instance.
 */
package ua.renlalix.cb.data.system.resources;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.context.AppContextProvider;

public final class CreditRequestsResourcesImpl_Factory implements Factory<CreditRequestsResourcesImpl> {
  private final Provider<AppContextProvider> appProvider;

  public CreditRequestsResourcesImpl_Factory(Provider<AppContextProvider> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public CreditRequestsResourcesImpl get() {
    // appProvider.get() runs on every call, so the provider's own scoping decides whether the
    // AppContextProvider is shared.
    return newInstance(appProvider.get());
  }

  public static CreditRequestsResourcesImpl_Factory create(Provider<AppContextProvider> appProvider) {
    return new CreditRequestsResourcesImpl_Factory(appProvider);
  }

  public static CreditRequestsResourcesImpl newInstance(AppContextProvider app) {
    return new CreditRequestsResourcesImpl(app);
  }
}
