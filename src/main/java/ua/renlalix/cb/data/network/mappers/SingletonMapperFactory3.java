package ua.renlalix.cb.data.network.mappers;

import qa.d_2;

/**
 * Shared factory instance that hands out a new CardPaymentStateMapper on every get.
 */
public final class SingletonMapperFactory3 implements d_2<CardPaymentStateMapper> {
  private static final SingletonMapperFactory3 instance = new SingletonMapperFactory3();

  public static SingletonMapperFactory3 getInstance() {

    return instance;
  }

  @Override
  public CardPaymentStateMapper get() {

    return new CardPaymentStateMapper();
  }
}
