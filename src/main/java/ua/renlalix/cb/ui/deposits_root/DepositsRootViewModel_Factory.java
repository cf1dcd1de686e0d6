/*
 * Dagger factory for DepositsRootViewModel: get pulls a router and a module bridge from their
 * providers and passes them to newInstance, which builds a new view model on every call.
 */
package ua.renlalix.cb.ui.deposits_root;

import app.navigation.CompanyOpener;
import dagger.internal.Factory;
import javax.inject.Provider;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;

public final class DepositsRootViewModel_Factory implements Factory<DepositsRootViewModel> {
  private final Provider<CompanyOpener> routerProvider;

  private final Provider<ModuleChannelBridge> flutterModuleEngineProvider;

  public DepositsRootViewModel_Factory(Provider<CompanyOpener> routerProvider,
      Provider<ModuleChannelBridge> flutterModuleEngineProvider) {
    this.routerProvider = routerProvider;
    this.flutterModuleEngineProvider = flutterModuleEngineProvider;
  }

  @Override
  public DepositsRootViewModel get() {
    return newInstance(routerProvider.get(), flutterModuleEngineProvider.get());
  }

  /**
   * Static entry point that only wraps the two providers; nothing is resolved until get is called.
   */
  public static DepositsRootViewModel_Factory create(Provider<CompanyOpener> routerProvider,
      Provider<ModuleChannelBridge> flutterModuleEngineProvider) {
    return new DepositsRootViewModel_Factory(routerProvider, flutterModuleEngineProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, without going
   * through the providers.
   */
  public static DepositsRootViewModel newInstance(CompanyOpener router,
      ModuleChannelBridge flutterModuleEngine) {
    return new DepositsRootViewModel(router, flutterModuleEngine);
  }
}
