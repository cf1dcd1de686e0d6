/*
 * Dagger factory that supplies ViewModelData for the invoice-details view model. Each get() call
 * builds it from the fragment's arguments through CreateInvoiceDetailsArgumentsReader.
 */
package ua.renlalix.cb.ui.create_invoice_details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateInvoiceDetailsModule_ProvideViewModelDataFactory implements Factory<ViewModelData> {
  private final CreateInvoiceDetailsArgumentsReader module;

  private final Provider<CreateInvoiceDetailsFragment> fragmentProvider;

  public CreateInvoiceDetailsModule_ProvideViewModelDataFactory(
      CreateInvoiceDetailsArgumentsReader module,
      Provider<CreateInvoiceDetailsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Static creator that does the same as calling the constructor.
   */
  public static CreateInvoiceDetailsModule_ProvideViewModelDataFactory create(
      CreateInvoiceDetailsArgumentsReader module,
      Provider<CreateInvoiceDetailsFragment> fragmentProvider) {
    return new CreateInvoiceDetailsModule_ProvideViewModelDataFactory(module, fragmentProvider);
  }

  /**
   * This null check cannot fire, because getViewModelData always returns a new object. A missing
   * document id stays null inside that object instead.
   */
  public static ViewModelData provideViewModelData(CreateInvoiceDetailsArgumentsReader module,
      CreateInvoiceDetailsFragment fragment) {
    return Preconditions.checkNotNull(module.getViewModelData(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ViewModelData get() {
    return provideViewModelData(module, fragmentProvider.get());
  }
}
