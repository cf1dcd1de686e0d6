/*
 * Provides the operation entity for injection: get takes the fragment from its provider and passes
 * it, with the module, to the static provideEntity, which calls the module and rejects a null
 * result.
 */
package ua.renlalix.cb.ui.corp_cards.card_payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.core.entity.CardPaymentOperationEntity;

import javax.inject.Provider;

public final class CardPaymentModule_ProvideEntityFactory implements Factory<CardPaymentOperationEntity> {
  private final CardPaymentModule module;

  private final Provider<CardPaymentFragment> fragmentProvider;

  public CardPaymentModule_ProvideEntityFactory(CardPaymentModule module,
      Provider<CardPaymentFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CardPaymentOperationEntity get() {
    // Asks the fragment provider and the module again on each call; nothing is cached.
    return provideEntity(module, fragmentProvider.get());
  }

  public static CardPaymentModule_ProvideEntityFactory create(CardPaymentModule module,
      Provider<CardPaymentFragment> fragmentProvider) {
    return new CardPaymentModule_ProvideEntityFactory(module, fragmentProvider);
  }

  public static CardPaymentOperationEntity provideEntity(CardPaymentModule instance,
      CardPaymentFragment fragment) {
    // checkNotNull throws NullPointerException with this message when the arguments hold nothing
    // under ARGUMENT_KEY, so a fragment not built through newInstance with an entity fails here
    // rather than later.
    return Preconditions.checkNotNull(instance.provideEntity(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
