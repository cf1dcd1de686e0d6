/*
 * Dagger factory for InvoiceDocumentData. Each get call resolves the dialog from its provider and
 * passes it to the module, which reads the invoice id from the dialog's arguments. The module is
 * held directly, so every call uses the same module object.
 */
package ua.renlalix.cb.ui.smart_id_sign_invoice_payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.smartid.invoice.SmartIdSignInvoiceDialog;

import javax.inject.Provider;

public final class InvoiceDocumentData_Factory implements Factory<InvoiceDocumentData> {
  private final InvoiceDocumentModule module;

  private final Provider<SmartIdSignInvoiceDialog> fragmentProvider;

  public InvoiceDocumentData_Factory(InvoiceDocumentModule module,
      Provider<SmartIdSignInvoiceDialog> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public InvoiceDocumentData get() {
    return proxyProvideInvoiceDocumentData(module, fragmentProvider.get());
  }

  public static InvoiceDocumentData_Factory create(InvoiceDocumentModule module,
      Provider<SmartIdSignInvoiceDialog> fragmentProvider) {
    return new InvoiceDocumentData_Factory(module, fragmentProvider);
  }

  public static InvoiceDocumentData proxyProvideInvoiceDocumentData(InvoiceDocumentModule instance,
      SmartIdSignInvoiceDialog fragment) {
    // Throws NullPointerException with this message if the module returns null; a non-null object
    // holding a null id still passes.
    return Preconditions.checkNotNull(instance.provideInvoiceDocumentData(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
