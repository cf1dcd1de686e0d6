/*
 * Dagger factory for BudgetDocumentData. Each get call resolves the signing dialog from its
 * provider and passes it to the module, which reads the document id from the dialog's arguments.
 * One module instance serves every call.
 */
package ua.renlalix.cb.ui.smart_id_sign_payment_by_budget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.signing.SignPaymentByBudgetDialog;

import javax.inject.Provider;

public final class BudgetDocumentData_Factory implements Factory<BudgetDocumentData> {
  private final BudgetDocumentModule module;

  private final Provider<SignPaymentByBudgetDialog> fragmentProvider;

  public BudgetDocumentData_Factory(BudgetDocumentModule module,
      Provider<SignPaymentByBudgetDialog> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public BudgetDocumentData get() {
    return proxyProvideBudgetDocumentData(module, fragmentProvider.get());
  }

  public static BudgetDocumentData_Factory create(BudgetDocumentModule module,
      Provider<SignPaymentByBudgetDialog> fragmentProvider) {
    return new BudgetDocumentData_Factory(module, fragmentProvider);
  }

  public static BudgetDocumentData proxyProvideBudgetDocumentData(BudgetDocumentModule instance,
      SignPaymentByBudgetDialog fragment) {
    // Throws NullPointerException with this message if the module returns null; a non-null object
    // holding a null id still passes.
    return Preconditions.checkNotNull(instance.provideBudgetDocumentData(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
