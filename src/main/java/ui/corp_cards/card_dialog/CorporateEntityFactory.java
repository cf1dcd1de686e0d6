package ui.corp_cards.card_dialog;

import qa.d_2;

import ua.renlalix.cb.core.entity.CorporateEntity;

import vc.a_2;

/**
 * Provides the corporate entity taken from the fragment's arguments through the module.
 */
public final class CorporateEntityFactory implements d_2<CorporateEntity> {
  private final CorporateCardFragmentModule module;

  private final a_2<CorporateCardFragment> fragmentProvider;

  public CorporateEntityFactory(CorporateCardFragmentModule module,
      a_2<CorporateCardFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static CorporateEntityFactory create(CorporateCardFragmentModule module,
      a_2<CorporateCardFragment> fragmentProvider) {
    return new CorporateEntityFactory(module, fragmentProvider);
  }

  public static CorporateEntity provideCorporateEntity(CorporateCardFragmentModule module,
      CorporateCardFragment frag) {
    // A null entity fails here with this message instead of later in the fragment.
    return qa.g_2.c(module.provideCorporateEntity(frag), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CorporateEntity get() {
    return provideCorporateEntity(module, fragmentProvider.get());
  }
}
