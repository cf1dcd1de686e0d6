/*
 * A Dagger factory that reads the corporate entity from the fragment's arguments on every get()
 * call by delegating to MelsaTraAddCardModule.provideCorporateEntity. The fragment is taken from
 * its provider each time, so the entity always comes from the current fragment instance.
 */
package ua.renlalix.cb.ui.corp_cards.add_card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.core.entity.CorporateEntity;

import javax.inject.Provider;

public final class MelsaTraAddCardModule_ProvideCorporateEntityFactory implements Factory<CorporateEntity> {
  private final MelsaTraAddCardModule module;

  private final Provider<MelsaTraAddCardFragment> fragmentProvider;

  public MelsaTraAddCardModule_ProvideCorporateEntityFactory(
      MelsaTraAddCardModule module,
      Provider<MelsaTraAddCardFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CorporateEntity get() {
    return provideCorporateEntity(module, fragmentProvider.get());
  }

  public static MelsaTraAddCardModule_ProvideCorporateEntityFactory create(
      MelsaTraAddCardModule module,
      Provider<MelsaTraAddCardFragment> fragmentProvider) {
    return new MelsaTraAddCardModule_ProvideCorporateEntityFactory(module, fragmentProvider);
  }

  /**
   * A null from the module, such as when KEY_CORPORATE was never set, fails here with a
   * NullPointerException carrying this message instead of reaching the view model.
   */
  public static CorporateEntity provideCorporateEntity(MelsaTraAddCardModule instance,
      MelsaTraAddCardFragment fragment) {
    return Preconditions.checkNotNull(instance.provideCorporateEntity(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
