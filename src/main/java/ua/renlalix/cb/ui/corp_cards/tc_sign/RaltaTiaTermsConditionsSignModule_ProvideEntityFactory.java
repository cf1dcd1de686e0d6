/*
 * Supplies a CorporateEntity by passing the fragment from its provider to the module's
 * provideEntity, and rejects a null result.
 */
package ua.renlalix.cb.ui.corp_cards.tc_sign;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import ua.renlalix.cb.core.entity.CorporateEntity;

import javax.inject.Provider;

public final class RaltaTiaTermsConditionsSignModule_ProvideEntityFactory implements Factory<CorporateEntity> {
  private final RaltaTiaTermsConditionsSignModule module;

  private final Provider<RaltaTiaTermsConditionsSignFragment> fragmentProvider;

  public RaltaTiaTermsConditionsSignModule_ProvideEntityFactory(
      RaltaTiaTermsConditionsSignModule module,
      Provider<RaltaTiaTermsConditionsSignFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CorporateEntity get() {
    // Each call fetches the fragment again and re-reads its arguments, so nothing is cached.
    return provideEntity(module, fragmentProvider.get());
  }

  public static RaltaTiaTermsConditionsSignModule_ProvideEntityFactory create(
      RaltaTiaTermsConditionsSignModule module,
      Provider<RaltaTiaTermsConditionsSignFragment> fragmentProvider) {
    return new RaltaTiaTermsConditionsSignModule_ProvideEntityFactory(module, fragmentProvider);
  }

  public static CorporateEntity provideEntity(RaltaTiaTermsConditionsSignModule instance,
      RaltaTiaTermsConditionsSignFragment fragment) {
    // A null entity, as when the arguments lack KEY_CORPORATE, becomes a NullPointerException with
    // this message instead of reaching the view model.
    return Preconditions.checkNotNull(instance.provideEntity(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
