/*
 * Dagger factory kept as one shared singleton; its get() still returns a new
 * DefaultPaymentEditChecker on every call.
 */
package app.settings3;

import dagger.internal.Factory;

public final class DefaultPaymentEditCheckerFactory implements Factory<DefaultPaymentEditChecker> {
  private static final DefaultPaymentEditCheckerFactory INSTANCE = new DefaultPaymentEditCheckerFactory();

  @Override
  public DefaultPaymentEditChecker get() {
    return new DefaultPaymentEditChecker();
  }

  public static DefaultPaymentEditCheckerFactory getInstance() {
    return INSTANCE;
  }
}
