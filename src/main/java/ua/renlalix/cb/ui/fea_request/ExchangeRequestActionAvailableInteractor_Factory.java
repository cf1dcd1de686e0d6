/*
 * Dagger factory for the interactor, which has no dependencies. create always returns one shared
 * factory instance, while newInstance and get each construct a new interactor on every call, so no
 * interactor is reused between injections.
 */
package ua.renlalix.cb.ui.fea_request;

import dagger.internal.Factory;

public final class ExchangeRequestActionAvailableInteractor_Factory implements Factory<ExchangeRequestActionAvailableInteractor> {
  private static final ExchangeRequestActionAvailableInteractor_Factory INSTANCE = new ExchangeRequestActionAvailableInteractor_Factory();

  public static ExchangeRequestActionAvailableInteractor_Factory create() {
    return INSTANCE;
  }

  public static ExchangeRequestActionAvailableInteractor newInstance() {
    return new ExchangeRequestActionAvailableInteractor();
  }

  @Override
  public ExchangeRequestActionAvailableInteractor get() {
    return new ExchangeRequestActionAvailableInteractor();
  }
}
