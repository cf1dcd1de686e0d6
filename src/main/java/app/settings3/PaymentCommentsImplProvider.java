/*
 * Dagger factory that creates a new PaymentCommentsImpl on every get, taking the ResourceProvider
 * from the supplied provider at that moment rather than when the factory is built.
 */
package app.settings3;

import dagger.internal.Factory;

import app.resources.ResourceProvider;

import javax.inject.Provider;

public final class PaymentCommentsImplProvider implements Factory<PaymentCommentsImpl> {
  private final Provider<ResourceProvider> resourcesLazy;

  public PaymentCommentsImplProvider(Provider<ResourceProvider> resourcesLazy) {
    this.resourcesLazy = resourcesLazy;
  }

  @Override
  public PaymentCommentsImpl get() {
    return new PaymentCommentsImpl(resourcesLazy.get());
  }

  /**
   * Static shortcut that does the same as calling the constructor.
   */
  public static PaymentCommentsImplProvider create(Provider<ResourceProvider> resourcesLazy) {
    return new PaymentCommentsImplProvider(resourcesLazy);
  }
}
