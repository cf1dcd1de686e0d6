/*
 * Supplies an ErrorViewStateHandler for Dagger. Each get call fetches an AppContextProvider and
 * passes it to the module's provideViewStateHandler, which returns a new handler on every call.
 */
package ua.renlalix.cb.ui.smart_id_eo_tax_update;

import app.context.AppContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.ui.smart_id.view_state_handler.ErrorViewStateHandler;

import javax.inject.Provider;

public final class ViewStateHandlerFactory implements Factory<ErrorViewStateHandler> {
  private final SmartIdEoTaxUpdateModule module;

  private final Provider<AppContextProvider> appContextProvider;

  public ViewStateHandlerFactory(SmartIdEoTaxUpdateModule module,
      Provider<AppContextProvider> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  public static ViewStateHandlerFactory create(SmartIdEoTaxUpdateModule module,
      Provider<AppContextProvider> appContextProvider) {
    return new ViewStateHandlerFactory(module, appContextProvider);
  }

  public static ErrorViewStateHandler provideViewStateHandler(SmartIdEoTaxUpdateModule module,
      AppContextProvider appContextProvider) {
    // If the module returns null, Preconditions.checkNotNull throws NullPointerException with this
    // message instead of handing null to the injection site.
    return Preconditions.checkNotNull(module.provideViewStateHandler(appContextProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ErrorViewStateHandler get() {
    // The AppContextProvider is requested anew on each get, not captured at construction.
    return provideViewStateHandler(module, appContextProvider.get());
  }
}
