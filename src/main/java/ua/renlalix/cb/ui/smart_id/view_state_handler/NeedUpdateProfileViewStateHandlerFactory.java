/*
 * Dagger factory that builds a new NeedUpdateProfileViewStateHandler on each get(), passing the
 * context provider's current value. create() wraps the constructor.
 */
package ua.renlalix.cb.ui.smart_id.view_state_handler;

import app.context.AppContextProvider;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class NeedUpdateProfileViewStateHandlerFactory implements Factory<NeedUpdateProfileViewStateHandler> {
  private final Provider<AppContextProvider> contextProvider;

  public NeedUpdateProfileViewStateHandlerFactory(Provider<AppContextProvider> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NeedUpdateProfileViewStateHandler get() {
    // The provider is queried per call, so context sharing depends on its scoping.
    return new NeedUpdateProfileViewStateHandler(contextProvider.get());
  }

  public static NeedUpdateProfileViewStateHandlerFactory create(
      Provider<AppContextProvider> contextProvider) {
    return new NeedUpdateProfileViewStateHandlerFactory(contextProvider);
  }
}
