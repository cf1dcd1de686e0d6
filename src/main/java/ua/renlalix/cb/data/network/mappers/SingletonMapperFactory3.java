package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * Shared factory instance that hands out a new CardPaymentStateMapper on every get.
 */
public final class SingletonMapperFactory3 implements Factory<CardPaymentStateMapper> {
  private static final SingletonMapperFactory3 instance = new SingletonMapperFactory3();

  public static SingletonMapperFactory3 getInstance() {

    return instance;
  }

  @Override
  public CardPaymentStateMapper get() {

    return new CardPaymentStateMapper();
  }
}
