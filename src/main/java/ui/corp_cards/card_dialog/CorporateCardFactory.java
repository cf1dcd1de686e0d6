package ui.corp_cards.card_dialog;

import qa.d_2;

import ua.renlalix.cb.core.entity.CorporateCardEntity;

import vc.a_2;

/**
 * Provides the card entity taken from the fragment's arguments through the module.
 */
public final class CorporateCardFactory implements d_2<CorporateCardEntity> {
  private final CorporateCardFragmentModule module;

  private final a_2<CorporateCardFragment> fragmentProvider;

  public CorporateCardFactory(CorporateCardFragmentModule module,
      a_2<CorporateCardFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static CorporateCardFactory create(CorporateCardFragmentModule module,
      a_2<CorporateCardFragment> fragmentProvider) {
    return new CorporateCardFactory(module, fragmentProvider);
  }

  public static CorporateCardEntity provideCardEntity(CorporateCardFragmentModule module,
      CorporateCardFragment frag) {
    // A null entity, such as a missing argument, fails here with this message instead of later in
    // the fragment.
    return qa.g_2.c(module.provideCardEntity(frag), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CorporateCardEntity get() {
    return provideCardEntity(module, fragmentProvider.get());
  }
}
