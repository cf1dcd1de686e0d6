package app.accounts2;

import fragments.RequisitesFragment;

import qa.d_2;
import qa.g_2;

import ua.renlalix.cb.ui.requisites.CompanyHolder;

import vc.a_2;

/**
 * Nothing is cached: each get() fetches the fragment from providerProvider and builds a new
 * CompanyHolder.
 */
public final class RequisitesFactory implements d_2<CompanyHolder> {
  private final RequisitesModule module;

  private final a_2<RequisitesFragment> providerProvider;

  public RequisitesFactory(RequisitesModule module, a_2<RequisitesFragment> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CompanyHolder get() {
    return provideRequisites(module, providerProvider.get());
  }

  public static RequisitesFactory create(RequisitesModule module,
      a_2<RequisitesFragment> providerProvider) {
    return new RequisitesFactory(module, providerProvider);
  }

  /**
   * Static so the module call can run without a factory instance. create and the constructor are
   * equivalent.
   */
  public static CompanyHolder provideRequisites(RequisitesModule instance, RequisitesFragment provider) {
    return g_2.c(instance.provideRequisitesPresenter(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
