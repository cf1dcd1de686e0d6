/*
 * Dagger factory that builds a new DuplicatePaymentNumberErrorViewStateHandler on each get(),
 * using the context provider's current value. create() wraps the constructor.
 */
package ua.renlalix.cb.ui.smart_id.view_state_handler;

import app.context.AppContextProvider;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class DuplicatePaymentNumberErrorViewStateHandlerFactory implements Factory<DuplicatePaymentNumberErrorViewStateHandler> {
  private final Provider<AppContextProvider> contextProvider;

  public DuplicatePaymentNumberErrorViewStateHandlerFactory(
      Provider<AppContextProvider> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DuplicatePaymentNumberErrorViewStateHandler get() {
    // The context provider is queried on each call, so its scoping decides whether handlers share
    // one context.
    return new DuplicatePaymentNumberErrorViewStateHandler(contextProvider.get());
  }

  public static DuplicatePaymentNumberErrorViewStateHandlerFactory create(
      Provider<AppContextProvider> contextProvider) {
    return new DuplicatePaymentNumberErrorViewStateHandlerFactory(contextProvider);
  }
}
