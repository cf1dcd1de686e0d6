/*
 * Dagger factory that produces the CorporateCardEntity for a CorporateCardFragment by having the
 * module read it from that fragment's arguments. get pulls the fragment from its provider on each
 * call and delegates to the static provideCardEntity.
 */
package ui.corp_cards.card_dialog;

import dagger.internal.Factory;

import ua.renlalix.cb.core.entity.CorporateCardEntity;

import javax.inject.Provider;

public final class CorporateCardFactory implements Factory<CorporateCardEntity> {
  private final CorporateCardFragmentModule module;

  private final Provider<CorporateCardFragment> fragmentProvider;

  public CorporateCardFactory(CorporateCardFragmentModule module,
      Provider<CorporateCardFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static CorporateCardFactory create(CorporateCardFragmentModule module,
      Provider<CorporateCardFragment> fragmentProvider) {
    return new CorporateCardFactory(module, fragmentProvider);
  }

  public static CorporateCardEntity provideCardEntity(CorporateCardFragmentModule module,
      CorporateCardFragment frag) {
    // A null from the module, such as when the argument is absent, fails here with a
    // NullPointerException carrying this message.
    return dagger.internal.Preconditions.checkNotNull(module.provideCardEntity(frag), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CorporateCardEntity get() {
    return provideCardEntity(module, fragmentProvider.get());
  }
}
