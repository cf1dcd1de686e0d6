/*
 * Dagger factory: each get() builds a new ConfirmSmsViewStateHandler from the current values of
 * the context and theme providers. create() is a static shortcut for the constructor.
 */
package ua.renlalix.cb.ui.smart_id.view_state_handler;

import app.context.AppContextProvider;
import theme.ThemeManager;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ConfirmSmsViewStateHandlerFactory implements Factory<ConfirmSmsViewStateHandler> {
  private final Provider<AppContextProvider> contextProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public ConfirmSmsViewStateHandlerFactory(Provider<AppContextProvider> contextProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.contextProvider = contextProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public ConfirmSmsViewStateHandler get() {
    // Both providers are queried on every call, so whether handlers share a context or theme
    // manager depends on how those providers are scoped.
    return new ConfirmSmsViewStateHandler(contextProvider.get(), themeManagerProvider.get());
  }

  public static ConfirmSmsViewStateHandlerFactory create(
      Provider<AppContextProvider> contextProvider, Provider<ThemeManager> themeManagerProvider) {
    return new ConfirmSmsViewStateHandlerFactory(contextProvider, themeManagerProvider);
  }
}
