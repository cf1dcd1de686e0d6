/*
 * Dagger Factory that resolves the fragment from its Provider and passes it to
 * AddCardConfirmModule.provideEntity, rejecting a null result.
 */
package ua.renlalix.cb.ui.corp_cards.add_card_confirm;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import ua.renlalix.cb.core.entity.MelsaTraAddNewCardConfirmEntity;

import javax.inject.Provider;

public final class AddCardConfirmModule_ProvideEntityFactory implements Factory<MelsaTraAddNewCardConfirmEntity> {
  private final AddCardConfirmModule module;

  private final Provider<AddCardConfirmFragment> provider;

  public AddCardConfirmModule_ProvideEntityFactory(AddCardConfirmModule module,
      Provider<AddCardConfirmFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AddCardConfirmModule_ProvideEntityFactory create(AddCardConfirmModule module,
      Provider<AddCardConfirmFragment> provider) {
    return new AddCardConfirmModule_ProvideEntityFactory(module, provider);
  }

  /**
   * Throws NullPointerException with this message when the arguments lack the confirm entity,
   * because the module then returns null.
   */
  public static MelsaTraAddNewCardConfirmEntity provideEntity(AddCardConfirmModule module,
      AddCardConfirmFragment fragment) {
    return Preconditions.checkNotNull(module.provideEntity(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MelsaTraAddNewCardConfirmEntity get() {
    // The fragment is fetched on each call, so every get() reads the arguments again.
    return provideEntity(module, provider.get());
  }
}
