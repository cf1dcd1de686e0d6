/*
 * Dagger factory that supplies DuplicatePaymentErrorViewStateHandler instances and resolves the
 * context lazily through an injected Provider.
 */
package ua.renlalix.cb.ui.smart_id.view_state_handler;

import app.context.AppContextProvider;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new DuplicatePaymentErrorViewStateHandler on each get() from the context provider.
 */
public final class DuplicatePaymentErrorViewStateHandlerFactory implements Factory<DuplicatePaymentErrorViewStateHandler> {
  /**
   * Stored unresolved and queried once per get(), so each handler receives whatever
   * AppContextProvider the provider yields at that moment.
   */
  private final Provider<AppContextProvider> contextProvider;

  public DuplicatePaymentErrorViewStateHandlerFactory(Provider<AppContextProvider> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DuplicatePaymentErrorViewStateHandler get() {
    return new DuplicatePaymentErrorViewStateHandler(contextProvider.get());
  }

  /**
   * Static entry point, equivalent to calling the constructor.
   */
  public static DuplicatePaymentErrorViewStateHandlerFactory create(
      Provider<AppContextProvider> contextProvider) {
    return new DuplicatePaymentErrorViewStateHandlerFactory(contextProvider);
  }
}
