/*
 * Dagger factory for the SuccessViewStateHandler2 binding. Each get call resolves the router and
 * channel bridge providers and passes them to BudgetDocumentModule.provideViewStateHandler, which
 * builds a new FlutterSuccessViewStateHandler. The module is held directly rather than through a
 * provider, so every handler is made by the same module object.
 */
package ua.renlalix.cb.ui.smart_id_sign_payment_by_budget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.navigation2.ProfileAccountRouter;

import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.ui.smart_id.view_state_handler.SuccessViewStateHandler2;

import javax.inject.Provider;

public final class ViewStateHandler_Factory implements Factory<SuccessViewStateHandler2> {
  private final BudgetDocumentModule module;

  private final Provider<ProfileAccountRouter> routerProvider;

  private final Provider<ModuleChannelBridge> flutterModuleProvider;

  public ViewStateHandler_Factory(BudgetDocumentModule module,
      Provider<ProfileAccountRouter> routerProvider,
      Provider<ModuleChannelBridge> flutterModuleProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.flutterModuleProvider = flutterModuleProvider;
  }

  @Override
  public SuccessViewStateHandler2 get() {
    return proxyProvideViewStateHandler(module, routerProvider.get(), flutterModuleProvider.get());
  }

  public static ViewStateHandler_Factory create(BudgetDocumentModule module,
      Provider<ProfileAccountRouter> routerProvider,
      Provider<ModuleChannelBridge> flutterModuleProvider) {
    return new ViewStateHandler_Factory(module, routerProvider, flutterModuleProvider);
  }

  public static SuccessViewStateHandler2 proxyProvideViewStateHandler(BudgetDocumentModule instance,
      ProfileAccountRouter router, ModuleChannelBridge channelBridge) {
    // Throws NullPointerException with this message if the module returns null. The module shown
    // always returns a new object, so the check does not fire for it.
    return Preconditions.checkNotNull(instance.provideViewStateHandler(router, channelBridge), "Cannot return null from a non-@Nullable @Provides method");
  }
}
