/*
 * Dagger factory for InvoiceViewModel: get() fetches a PaymentInvoice from dataProvider and hands
 * it to newInstance, which calls the constructor directly.
 */
package ua.renlalix.cb.ui.invoice;

import dagger.internal.Factory;
import javax.inject.Provider;

import ua.renlalix.cb.utils.rest.models.PaymentInvoice;

public final class InvoiceViewModel_Factory implements Factory<InvoiceViewModel> {
  private final Provider<PaymentInvoice> dataProvider;

  public InvoiceViewModel_Factory(Provider<PaymentInvoice> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static InvoiceViewModel_Factory create(Provider<PaymentInvoice> dataProvider) {
    return new InvoiceViewModel_Factory(dataProvider);
  }

  public static InvoiceViewModel newInstance(PaymentInvoice data) {
    return new InvoiceViewModel(data);
  }

  @Override
  public InvoiceViewModel get() {
    // Builds a new view model and does a fresh provider lookup on every call.
    return newInstance(dataProvider.get());
  }
}
