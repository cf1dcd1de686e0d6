/*
 * Dagger Factory for ExchangeRequestStateMapper. It holds a Provider of ResourceProvider and
 * builds a new mapper from its current value on every get(); newInstance constructs one from an
 * already resolved ResourceProvider.
 */
package ua.renlalix.cb.ui.fea_request;

import dagger.internal.Factory;

import app.resources.ResourceProvider;
import javax.inject.Provider;

public final class ExchangeRequestStateMapper_Factory implements Factory<ExchangeRequestStateMapper> {
  private final Provider<ResourceProvider> resProvider;

  public ExchangeRequestStateMapper_Factory(Provider<ResourceProvider> resProvider) { 
    this.resProvider = resProvider;
  }

  public static ExchangeRequestStateMapper_Factory create(Provider<ResourceProvider> resProvider) {
    return new ExchangeRequestStateMapper_Factory(resProvider);
  }

  public static ExchangeRequestStateMapper newInstance(ResourceProvider resProvider) {
    return new ExchangeRequestStateMapper(resProvider);
  }

  @Override
  public ExchangeRequestStateMapper get() {
    return newInstance(resProvider.get());
  }
}
