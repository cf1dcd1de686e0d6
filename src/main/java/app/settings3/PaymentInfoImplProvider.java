/*
 * Dagger factory that assembles a new PaymentInfoImpl on each get, asking each of the three
 * providers for its part at that moment. Whether those parts are fresh or shared depends on the
 * providers passed in.
 */
package app.settings3;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentInfoImplProvider implements Factory<PaymentInfoImpl> {
  private final Provider<PaymentStatusText> statusTextLazy;

  private final Provider<PaymentComments> commentsLazy;

  private final Provider<PaymentActions> actionsLazy;

  public PaymentInfoImplProvider(
      Provider<PaymentStatusText> statusTextLazy,
      Provider<PaymentComments> commentsLazy,
      Provider<PaymentActions> actionsLazy) {
    this.statusTextLazy = statusTextLazy;
    this.commentsLazy = commentsLazy;
    this.actionsLazy = actionsLazy;
  }

  @Override
  public PaymentInfoImpl get() {
    // Parts are requested in constructor order: status text, then comments, then actions.
    return new PaymentInfoImpl(statusTextLazy.get(), commentsLazy.get(), actionsLazy.get());
  }

  public static PaymentInfoImplProvider create(
      Provider<PaymentStatusText> statusTextLazy,
      Provider<PaymentComments> commentsLazy,
      Provider<PaymentActions> actionsLazy) {
    return new PaymentInfoImplProvider(statusTextLazy, commentsLazy, actionsLazy);
  }
}
