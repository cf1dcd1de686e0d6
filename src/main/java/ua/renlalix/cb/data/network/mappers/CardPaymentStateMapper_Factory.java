/*
 * With no dependencies to hold, the class keeps one static instance returned by getInstance, while
 * get() still creates a separate CardPaymentStateMapper on each call.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * Shared factory instance that hands out a new CardPaymentStateMapper on every get.
 */
public final class CardPaymentStateMapper_Factory implements Factory<CardPaymentStateMapper> {
  private static final CardPaymentStateMapper_Factory instance = new CardPaymentStateMapper_Factory();

  public static CardPaymentStateMapper_Factory getInstance() {

    return instance;
  }

  @Override
  public CardPaymentStateMapper get() {

    return new CardPaymentStateMapper();
  }
}
