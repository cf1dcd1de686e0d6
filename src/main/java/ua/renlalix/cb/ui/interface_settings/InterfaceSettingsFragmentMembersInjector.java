/*
 * Dagger MembersInjector that fills the six @Inject fields of InterfaceSettingsFragment from
 * providers given to its constructor. injectMembers asks each provider for an instance and assigns
 * it through the static inject methods. Those methods write the package-private fields directly,
 * so this class must stay in the fragment's package. onCreateView reads these fields, so injection
 * has to happen before the view is created.
 */
package ua.renlalix.cb.ui.interface_settings;

import androidx.lifecycle.ViewModelProvider;

import app.config.SessionData;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import theme.ThemeManager;

import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;

public final class InterfaceSettingsFragmentMembersInjector implements MembersInjector<InterfaceSettingsFragment> {
  /**
   * Each provider is asked for a value on every injectMembers call. Whether that value is new or
   * shared depends on how the provider is bound.
   */
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<ProfileAccountRouter> routerProvider;

  private final Provider<SessionData> configProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ResourceProvider> languageApplierProvider;

  private final Provider<ModuleChannelBridge> flutterModuleProvider;

  public InterfaceSettingsFragmentMembersInjector(Provider<ThemeManager> themeManagerProvider,
      Provider<ProfileAccountRouter> routerProvider, Provider<SessionData> configProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ResourceProvider> languageApplierProvider,
      Provider<ModuleChannelBridge> flutterModuleProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.languageApplierProvider = languageApplierProvider;
    this.flutterModuleProvider = flutterModuleProvider;
  }

  @Override
  public void injectMembers(InterfaceSettingsFragment instance) {
    // Each step only assigns one field, and no step reads another field, so the order of these
    // calls has no effect.
    injectThemeManager(instance, themeManagerProvider.get());
    injectRouter(instance, routerProvider.get());
    injectConfig(instance, configProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLanguageApplier(instance, languageApplierProvider.get());
    injectFlutterModule(instance, flutterModuleProvider.get());
  }

  /**
   * These static setters let other injection code set a single field without building this class;
   * each simply overwrites the field.
   */
  public static void injectThemeManager(InterfaceSettingsFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectRouter(InterfaceSettingsFragment instance, ProfileAccountRouter router) {
    instance.router = router;
  }

  public static void injectConfig(InterfaceSettingsFragment instance, SessionData config) {
    instance.config = config;
  }

  public static void injectViewModelFactory(InterfaceSettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLanguageApplier(InterfaceSettingsFragment instance, ResourceProvider languageApplier) {
    instance.languageApplier = languageApplier;
  }

  public static void injectFlutterModule(InterfaceSettingsFragment instance, ModuleChannelBridge flutterModule) {
    instance.flutterModule = flutterModule;
  }
}
