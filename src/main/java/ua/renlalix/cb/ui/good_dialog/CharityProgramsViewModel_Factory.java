/*
 * Builds CharityProgramsViewModel instances from providers of PaymentsClient and ResourceProvider.
 * get() asks both providers for a value on every call and passes them to newInstance, so each call
 * yields a new view model. create wraps the providers into a factory, and newInstance calls the
 * constructor directly for callers that already hold the dependencies.
 */
package ua.renlalix.cb.ui.good_dialog;

import dagger.internal.Factory;

import app.resources.ResourceProvider;

import javax.inject.Provider;

import payments.PaymentsClient;

public final class CharityProgramsViewModel_Factory implements Factory<CharityProgramsViewModel> {
  private final Provider<PaymentsClient> clientProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public CharityProgramsViewModel_Factory(Provider<PaymentsClient> clientProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.clientProvider = clientProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public CharityProgramsViewModel get() {
    return newInstance(clientProvider.get(), resourceProvider.get());
  }

  public static CharityProgramsViewModel_Factory create(Provider<PaymentsClient> clientProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new CharityProgramsViewModel_Factory(clientProvider, resourceProvider);
  }

  public static CharityProgramsViewModel newInstance(PaymentsClient client,
      ResourceProvider resourceProvider) {
    return new CharityProgramsViewModel(client, resourceProvider);
  }
}
