/*
 * Dagger factory for InvoiceInfoViewModel. get() takes a ResourceProvider from its provider and
 * passes it to the constructor through newInstance, so each call builds a new view model and loads
 * all help entries from string resources again.
 */
package ua.renlalix.cb.ui.invoice_info;

import dagger.internal.Factory;

import app.resources.ResourceProvider;

import javax.inject.Provider;

public final class InvoiceInfoViewModel_Factory implements Factory<InvoiceInfoViewModel> {
  private final Provider<ResourceProvider> resourceProvider;

  public InvoiceInfoViewModel_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  public static InvoiceInfoViewModel_Factory create(Provider<ResourceProvider> resourceProvider) {
    return new InvoiceInfoViewModel_Factory(resourceProvider);
  }

  public static InvoiceInfoViewModel newInstance(ResourceProvider resourceProvider) {
    return new InvoiceInfoViewModel(resourceProvider);
  }

  @Override
  public InvoiceInfoViewModel get() {
    return newInstance(resourceProvider.get());
  }
}
