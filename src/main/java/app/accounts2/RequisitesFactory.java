/*
 * Dagger-style factory for CompanyHolder. Each get() asks the provider for a RequisitesFragment
 * and passes it to RequisitesModule.provideRequisitesPresenter, which builds a new holder on every
 * call. The static provideRequisites can also be used on its own without creating a factory.
 */
package app.accounts2;

import requisites.RequisitesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.ui.requisites.CompanyHolder;

import javax.inject.Provider;

public final class RequisitesFactory implements Factory<CompanyHolder> {
  private final RequisitesModule module;

  private final Provider<RequisitesFragment> providerProvider;

  public RequisitesFactory(RequisitesModule module, Provider<RequisitesFragment> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CompanyHolder get() {
    return provideRequisites(module, providerProvider.get());
  }

  public static RequisitesFactory create(RequisitesModule module,
      Provider<RequisitesFragment> providerProvider) {
    return new RequisitesFactory(module, providerProvider);
  }

  public static CompanyHolder provideRequisites(RequisitesModule instance, RequisitesFragment provider) {
    // A null result from the module fails at this point with the given message, so the caller
    // never receives null.
    return Preconditions.checkNotNull(instance.provideRequisitesPresenter(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
