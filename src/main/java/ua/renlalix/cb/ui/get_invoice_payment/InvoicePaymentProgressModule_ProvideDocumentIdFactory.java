package ua.renlalix.cb.ui.get_invoice_payment;

import qa.d_2;

import qa.g_2;

import vc.a_2;

/**
 * Supplies the document id for the view model and fails fast if it is null.
 */
public final class InvoicePaymentProgressModule_ProvideDocumentIdFactory implements d_2<String> {
  private final InvoicePaymentProgressModule module;

  private final a_2<InvoicePaymentProgressFragment> fragmentProvider;

  public InvoicePaymentProgressModule_ProvideDocumentIdFactory(
      InvoicePaymentProgressModule module, a_2<InvoicePaymentProgressFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    // A missing "documentId" argument makes this throw with the message given.
    return g_2.c(
        module.getDocumentId(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InvoicePaymentProgressModule_ProvideDocumentIdFactory create(
      InvoicePaymentProgressModule module, a_2<InvoicePaymentProgressFragment> fragmentProvider) {
    return new InvoicePaymentProgressModule_ProvideDocumentIdFactory(module, fragmentProvider);
  }

  /**
   * Same null check as get, for a module and fragment given directly.
   */
  public static String proxyProvideDocumentId(
      InvoicePaymentProgressModule instance, InvoicePaymentProgressFragment fragment) {
    return g_2.c(
        instance.getDocumentId(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
