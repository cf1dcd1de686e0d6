package ua.renlalix.cb.ui.smart_id.view_state_handler;

import app.context.AppContextProvider;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new SignErrorViewStateHandler on each get() from the context provider.
 */
public final class SignErrorViewStateHandlerFactory implements Factory<SignErrorViewStateHandler> {
  private final Provider<AppContextProvider> contextProvider;

  public SignErrorViewStateHandlerFactory(Provider<AppContextProvider> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SignErrorViewStateHandler get() {
    return new SignErrorViewStateHandler(contextProvider.get());
  }

  /**
   * Static entry point, equivalent to calling the constructor.
   */
  public static SignErrorViewStateHandlerFactory create(
      Provider<AppContextProvider> contextProvider) {
    return new SignErrorViewStateHandlerFactory(contextProvider);
  }
}
