/*
 * Dagger factory that supplies the PaymentInvoice for the invoice screen. get() pulls the current
 * InvoiceFragment from its provider and passes it, with the InvoiceArguments module, to
 * readInvoice.
 */
package ua.renlalix.cb.ui.invoice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import invoice.InvoiceFragment;
import javax.inject.Provider;

import ua.renlalix.cb.utils.rest.models.PaymentInvoice;

public final class InvoiceModule_ProvideInvoiceViewModelDataFactory implements Factory<PaymentInvoice> {
  private final InvoiceArguments module;

  private final Provider<InvoiceFragment> fragmentProvider;

  public InvoiceModule_ProvideInvoiceViewModelDataFactory(InvoiceArguments module,
      Provider<InvoiceFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static InvoiceModule_ProvideInvoiceViewModelDataFactory create(InvoiceArguments module,
      Provider<InvoiceFragment> fragmentProvider) {
    return new InvoiceModule_ProvideInvoiceViewModelDataFactory(module, fragmentProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with this message when readInvoice
   * returns null, so a fragment whose arguments lack the invoice fails during injection.
   */
  public static PaymentInvoice provideInvoiceViewModelData(InvoiceArguments instance,
      InvoiceFragment fragment) {
    return Preconditions.checkNotNull(instance.readInvoice(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call asks the provider for the fragment again; this factory caches nothing.
   */
  @Override
  public PaymentInvoice get() {
    return provideInvoiceViewModelData(module, fragmentProvider.get());
  }
}
