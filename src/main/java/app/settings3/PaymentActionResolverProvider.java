/*
 * Dagger factory that returns a new PaymentActionResolver on every get call; the resolver takes no
 * dependencies, so one shared factory instance serves all callers.
 */
package app.settings3;

import dagger.internal.Factory;

public final class PaymentActionResolverProvider implements Factory<PaymentActionResolver> {
  private static final PaymentActionResolverProvider INSTANCE = new PaymentActionResolverProvider();

  @Override
  public PaymentActionResolver get() {
    return new PaymentActionResolver();
  }

  public static PaymentActionResolverProvider getInstance() {
      return INSTANCE;
  }
}
