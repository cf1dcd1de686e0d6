/*
 * Wraps the module's error handler method in a Factory. An instance keeps the module and a
 * Provider of the app context, and each get() reads that Provider and passes the value to the
 * static helper, which calls the module and rejects a null result. create() is a static
 * alternative to the constructor.
 */
package ua.renlalix.cb.ui.smart_id_tax_service_request;

import app.context.AppContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.renlalix.cb.ui.smart_id.view_state_handler.DismissOnRetryViewStateHandler;

public final class SmartIdTaxServiceRequestModule_ProvideSmartIdViewStateSignErrorHandlerFactory implements Factory<DismissOnRetryViewStateHandler> {
  private final SmartIdTaxServiceRequestModule module;

  private final Provider<AppContextProvider> appProvider;

  public SmartIdTaxServiceRequestModule_ProvideSmartIdViewStateSignErrorHandlerFactory(
      SmartIdTaxServiceRequestModule module, Provider<AppContextProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public DismissOnRetryViewStateHandler get() {
    // The Provider is read on every get(), not at construction, so the context is resolved only
    // when a handler is requested.
    return provideSmartIdViewStateSignErrorHandler(module, appProvider.get());
  }

  public static SmartIdTaxServiceRequestModule_ProvideSmartIdViewStateSignErrorHandlerFactory create(
      SmartIdTaxServiceRequestModule module, Provider<AppContextProvider> appProvider) {
    return new SmartIdTaxServiceRequestModule_ProvideSmartIdViewStateSignErrorHandlerFactory(module, appProvider);
  }

  public static DismissOnRetryViewStateHandler provideSmartIdViewStateSignErrorHandler(
      SmartIdTaxServiceRequestModule instance, AppContextProvider appContextProvider) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // get() never yields null.
    return Preconditions.checkNotNull(instance.provideSmartIdViewStateSignErrorHandler(appContextProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
