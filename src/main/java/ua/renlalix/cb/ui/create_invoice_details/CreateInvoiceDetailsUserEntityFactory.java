/*
 * Dagger factory that supplies the UserEntity stored in the fragment's arguments under
 * UserEntity.TAG. On each get() it reads that entity through CreateInvoiceDetailsArgumentsReader
 * from whichever fragment the provider returns.
 */
package ua.renlalix.cb.ui.create_invoice_details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.core.entity.UserEntity;

import javax.inject.Provider;

public final class CreateInvoiceDetailsUserEntityFactory implements Factory<UserEntity> {
  private final CreateInvoiceDetailsArgumentsReader module;

  private final Provider<CreateInvoiceDetailsFragment> fragmentProvider;

  public CreateInvoiceDetailsUserEntityFactory(CreateInvoiceDetailsArgumentsReader module,
      Provider<CreateInvoiceDetailsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Static creator that does the same as calling the constructor.
   */
  public static CreateInvoiceDetailsUserEntityFactory create(
      CreateInvoiceDetailsArgumentsReader module,
      Provider<CreateInvoiceDetailsFragment> fragmentProvider) {
    return new CreateInvoiceDetailsUserEntityFactory(module, fragmentProvider);
  }

  /**
   * If the bundle has no user, checkNotNull throws a NullPointerException rather than letting a
   * null user reach the view model.
   */
  public static UserEntity provideUserEntity(CreateInvoiceDetailsArgumentsReader module,
      CreateInvoiceDetailsFragment fragment) {
    return Preconditions.checkNotNull(module.getUserEntity(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserEntity get() {
    return provideUserEntity(module, fragmentProvider.get());
  }
}
