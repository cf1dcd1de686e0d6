/*
 * Dagger factory that creates a new PaymentStatusTextImpl on each get, with the ResourceProvider
 * fetched from the supplied provider at that call.
 */
package app.settings3;

import dagger.internal.Factory;

import app.resources.ResourceProvider;

import javax.inject.Provider;

public final class PaymentStatusTextImplProvider implements Factory<PaymentStatusTextImpl> {
  private final Provider<ResourceProvider> resourcesLazy;

  public PaymentStatusTextImplProvider(Provider<ResourceProvider> resourcesLazy) {
    this.resourcesLazy = resourcesLazy;
  }

  @Override
  public PaymentStatusTextImpl get() {
    return new PaymentStatusTextImpl(resourcesLazy.get());
  }

  /**
   * Static shortcut that does the same as calling the constructor with the same provider.
   */
  public static PaymentStatusTextImplProvider create(Provider<ResourceProvider> resourcesLazy) {
    return new PaymentStatusTextImplProvider(resourcesLazy);
  }
}
