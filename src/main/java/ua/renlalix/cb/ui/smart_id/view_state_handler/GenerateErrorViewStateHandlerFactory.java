/*
 * Dagger factory that creates a fresh GenerateErrorViewStateHandler on every get() from the
 * context provider's current value. create() is a static wrapper for the constructor.
 */
package ua.renlalix.cb.ui.smart_id.view_state_handler;

import app.context.AppContextProvider;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class GenerateErrorViewStateHandlerFactory implements Factory<GenerateErrorViewStateHandler> {
  private final Provider<AppContextProvider> contextProvider;

  public GenerateErrorViewStateHandlerFactory(Provider<AppContextProvider> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GenerateErrorViewStateHandler get() {
    return new GenerateErrorViewStateHandler(contextProvider.get());
  }

  public static GenerateErrorViewStateHandlerFactory create(
      Provider<AppContextProvider> contextProvider) {
    return new GenerateErrorViewStateHandlerFactory(contextProvider);
  }
}
