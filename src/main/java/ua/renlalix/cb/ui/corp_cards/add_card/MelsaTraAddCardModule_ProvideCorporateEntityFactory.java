package ua.renlalix.cb.ui.corp_cards.add_card;

import qa.d_2;
import qa.g_2;

import ua.renlalix.cb.core.entity.CorporateEntity;

import vc.a_2;

/**
 * Factory that reads the CorporateEntity from the fragment's arguments through the module.
 */
public final class MelsaTraAddCardModule_ProvideCorporateEntityFactory implements d_2<CorporateEntity> {
  private final MelsaTraAddCardModule module;

  private final a_2<MelsaTraAddCardFragment> fragmentProvider;

  public MelsaTraAddCardModule_ProvideCorporateEntityFactory(
      MelsaTraAddCardModule module,
      a_2<MelsaTraAddCardFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CorporateEntity get() {
    // Each call reads the fragment's arguments again.
    return provideCorporateEntity(module, fragmentProvider.get());
  }

  public static MelsaTraAddCardModule_ProvideCorporateEntityFactory create(
      MelsaTraAddCardModule module,
      a_2<MelsaTraAddCardFragment> fragmentProvider) {
    return new MelsaTraAddCardModule_ProvideCorporateEntityFactory(module, fragmentProvider);
  }

  public static CorporateEntity provideCorporateEntity(MelsaTraAddCardModule instance,
      MelsaTraAddCardFragment fragment) {
    // A null entity argument fails here, with the given message, instead of later inside the view
    // model.
    return g_2.c(instance.provideCorporateEntity(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
