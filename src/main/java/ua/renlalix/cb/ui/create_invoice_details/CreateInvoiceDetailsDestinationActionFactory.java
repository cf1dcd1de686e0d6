/*
 * Dagger factory that supplies the InvoiceDetailsDestinationAction for the invoice-details view
 * model. It asks CreateInvoiceDetailsArgumentsReader to read the action from whichever fragment
 * the fragment provider returns. Each get() fetches the fragment again and rereads its arguments.
 */
package ua.renlalix.cb.ui.create_invoice_details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.core.entity.InvoiceDetailsDestinationAction;

import javax.inject.Provider;

public final class CreateInvoiceDetailsDestinationActionFactory implements Factory<InvoiceDetailsDestinationAction> {
  private final CreateInvoiceDetailsArgumentsReader module;

  private final Provider<CreateInvoiceDetailsFragment> fragmentProvider;

  public CreateInvoiceDetailsDestinationActionFactory(CreateInvoiceDetailsArgumentsReader module,
      Provider<CreateInvoiceDetailsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Static creator that does the same as calling the constructor.
   */
  public static CreateInvoiceDetailsDestinationActionFactory create(
      CreateInvoiceDetailsArgumentsReader module,
      Provider<CreateInvoiceDetailsFragment> fragmentProvider) {
    return new CreateInvoiceDetailsDestinationActionFactory(module, fragmentProvider);
  }

  /**
   * Fails fast: if the arguments hold no destination action, checkNotNull throws a
   * NullPointerException with this message instead of injecting null.
   */
  public static InvoiceDetailsDestinationAction provideInvoiceDetailsDestinationAction(
      CreateInvoiceDetailsArgumentsReader module, CreateInvoiceDetailsFragment fragment) {
    return Preconditions.checkNotNull(module.getDestinationAction(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InvoiceDetailsDestinationAction get() {
    return provideInvoiceDetailsDestinationAction(module, fragmentProvider.get());
  }
}
