/*
 * Creates CardPaymentViewModel instances from six providers, one per constructor argument. get
 * asks every provider for a value on each call and builds a new view model with no caching, so
 * each call repeats the mapping and date formatting done in the constructor. create wraps the
 * providers in a new factory. The static newInstance calls the constructor directly with ready
 * values, in the order entity, resource provider, state label mapper, status colour mapper,
 * operation mapper, write-off name mapper.
 */
package ua.renlalix.cb.ui.corp_cards.card_payment;

import app.color.StatusColorMapper;

import dagger.internal.Factory;

import app.resources.ResourceProvider;

import ua.renlalix.cb.core.entity.CardPaymentOperationEntity;
import ua.renlalix.cb.data.network.mappers.CardPaymentOperationMapper;
import ua.renlalix.cb.data.network.mappers.CardPaymentStateLabelMapper;
import ua.renlalix.cb.data.network.mappers.CardPaymentWriteOffNameMapper;

import javax.inject.Provider;

public final class CardPaymentViewModel_Factory implements Factory<CardPaymentViewModel> {
  /**
   * None of the providers is asked for a value in the constructor or in create; values are pulled
   * only inside get.
   */
  private final Provider<CardPaymentOperationEntity> entityProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CardPaymentStateLabelMapper> cardPaymentStatusNameMapperProvider;

  private final Provider<StatusColorMapper> statusColorMapperProvider;

  private final Provider<CardPaymentOperationMapper> cardPaymentAmountMapperProvider;

  private final Provider<CardPaymentWriteOffNameMapper> cardPaymentWriteOffNameMapperProvider;

  public CardPaymentViewModel_Factory(
      Provider<CardPaymentOperationEntity> entityProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<CardPaymentStateLabelMapper> cardPaymentStatusNameMapperProvider,
      Provider<StatusColorMapper> statusColorMapperProvider,
      Provider<CardPaymentOperationMapper> cardPaymentAmountMapperProvider,
      Provider<CardPaymentWriteOffNameMapper> cardPaymentWriteOffNameMapperProvider) {
    this.entityProvider = entityProvider;
    this.resourceProvider = resourceProvider;
    this.cardPaymentStatusNameMapperProvider = cardPaymentStatusNameMapperProvider;
    this.statusColorMapperProvider = statusColorMapperProvider;
    this.cardPaymentAmountMapperProvider = cardPaymentAmountMapperProvider;
    this.cardPaymentWriteOffNameMapperProvider = cardPaymentWriteOffNameMapperProvider;
  }

  @Override
  public CardPaymentViewModel get() {
    // Values are pulled in constructor order. The status name mapper provider supplies a
    // CardPaymentStateLabelMapper and the amount mapper provider supplies a
    // CardPaymentOperationMapper, matching the constructor's parameter types.
    return newInstance(
        entityProvider.get(),
        resourceProvider.get(),
        cardPaymentStatusNameMapperProvider.get(),
        statusColorMapperProvider.get(),
        cardPaymentAmountMapperProvider.get(),
        cardPaymentWriteOffNameMapperProvider.get());
  }

  public static CardPaymentViewModel_Factory create(
      Provider<CardPaymentOperationEntity> entityProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<CardPaymentStateLabelMapper> cardPaymentStatusNameMapperProvider,
      Provider<StatusColorMapper> statusColorMapperProvider,
      Provider<CardPaymentOperationMapper> cardPaymentAmountMapperProvider,
      Provider<CardPaymentWriteOffNameMapper> cardPaymentWriteOffNameMapperProvider) {
    return new CardPaymentViewModel_Factory(
        entityProvider,
        resourceProvider,
        cardPaymentStatusNameMapperProvider,
        statusColorMapperProvider,
        cardPaymentAmountMapperProvider,
        cardPaymentWriteOffNameMapperProvider);
  }

  /**
   * Lets callers build the view model from plain values without providers; it does nothing beyond
   * calling the constructor.
   */
  public static CardPaymentViewModel newInstance(
      CardPaymentOperationEntity entity,
      ResourceProvider resourceProvider,
      CardPaymentStateLabelMapper cardPaymentStatusNameMapper,
      StatusColorMapper statusColorMapper,
      CardPaymentOperationMapper cardPaymentAmountMapper,
      CardPaymentWriteOffNameMapper cardPaymentWriteOffNameMapper) {
    return new CardPaymentViewModel(
        entity,
        resourceProvider,
        cardPaymentStatusNameMapper,
        statusColorMapper,
        cardPaymentAmountMapper,
        cardPaymentWriteOffNameMapper);
  }
}
