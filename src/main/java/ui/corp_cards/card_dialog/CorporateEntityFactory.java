/*
 * Dagger factory that produces the CorporateEntity for a CorporateCardFragment by having the
 * module read it from that fragment's arguments. get fetches the fragment from the provider on
 * each call and delegates to the static provideCorporateEntity.
 */
package ui.corp_cards.card_dialog;

import dagger.internal.Factory;

import ua.renlalix.cb.core.entity.CorporateEntity;

import javax.inject.Provider;

public final class CorporateEntityFactory implements Factory<CorporateEntity> {
  private final CorporateCardFragmentModule module;

  private final Provider<CorporateCardFragment> fragmentProvider;

  public CorporateEntityFactory(CorporateCardFragmentModule module,
      Provider<CorporateCardFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static CorporateEntityFactory create(CorporateCardFragmentModule module,
      Provider<CorporateCardFragment> fragmentProvider) {
    return new CorporateEntityFactory(module, fragmentProvider);
  }

  public static CorporateEntity provideCorporateEntity(CorporateCardFragmentModule module,
      CorporateCardFragment frag) {
    // A null from the module, as when the argument is absent, fails here with a
    // NullPointerException carrying this message.
    return dagger.internal.Preconditions.checkNotNull(module.provideCorporateEntity(frag), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CorporateEntity get() {
    return provideCorporateEntity(module, fragmentProvider.get());
  }
}
