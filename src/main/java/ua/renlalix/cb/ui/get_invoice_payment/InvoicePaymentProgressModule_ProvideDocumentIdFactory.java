/*
 * Dagger factory that supplies the document id as a String. It gets the fragment from its
 * provider, lets the module read the id from the fragment's arguments, and passes the result
 * through Preconditions.checkNotNull, which throws NullPointerException with the given message. A
 * fragment whose arguments lack a "documentId" entry therefore fails at injection time instead of
 * later. proxyProvideDocumentId applies the same check to a module and fragment already in hand.
 */
package ua.renlalix.cb.ui.get_invoice_payment;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InvoicePaymentProgressModule_ProvideDocumentIdFactory implements Factory<String> {
  private final InvoicePaymentProgressModule module;

  private final Provider<InvoicePaymentProgressFragment> fragmentProvider;

  public InvoicePaymentProgressModule_ProvideDocumentIdFactory(
      InvoicePaymentProgressModule module, Provider<InvoicePaymentProgressFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.getDocumentId(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InvoicePaymentProgressModule_ProvideDocumentIdFactory create(
      InvoicePaymentProgressModule module, Provider<InvoicePaymentProgressFragment> fragmentProvider) {
    return new InvoicePaymentProgressModule_ProvideDocumentIdFactory(module, fragmentProvider);
  }

  public static String proxyProvideDocumentId(
      InvoicePaymentProgressModule instance, InvoicePaymentProgressFragment fragment) {
    return Preconditions.checkNotNull(
        instance.getDocumentId(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
