package ua.renlalix.cb.ui.corp_cards.not_block_card;

import qa.d_2;
import qa.g_2;

import ua.renlalix.cb.core.entity.CorporateCardEntity;

import vc.a_2;

/**
 * Supplies the card entity from the fragment arguments and fails with the given message instead of
 * returning null.
 */
public final class CorporateCardEntityFactory implements d_2<CorporateCardEntity> {
  private final CorporateCardNotBlockArgumentsModule module;

  private final a_2<CorporateCardNotBlockFragment> fragmentProvider;

  public CorporateCardEntityFactory(CorporateCardNotBlockArgumentsModule module,
      a_2<CorporateCardNotBlockFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CorporateCardEntity get() {
    // A missing argument fails here at injection, not later in the view model.
    return g_2.c(module.getCorporateCardEntity(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CorporateCardEntityFactory create(CorporateCardNotBlockArgumentsModule module,
      a_2<CorporateCardNotBlockFragment> fragmentProvider) {
    return new CorporateCardEntityFactory(module, fragmentProvider);
  }

  /**
   * Static form of get() for callers that already hold the module and fragment; the same null rule
   * applies.
   */
  public static CorporateCardEntity proxyGetCorporateCardEntity(
      CorporateCardNotBlockArgumentsModule instance, CorporateCardNotBlockFragment fragment) {
    return g_2.c(instance.getCorporateCardEntity(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
