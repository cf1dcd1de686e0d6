/*
 * Performs Dagger member injection for SmartIdTaxServiceRequestDialog. The constructor or create()
 * stores fifteen Providers, and each injectMembers call pulls one value from every Provider. It
 * writes each value into the dialog through the static setters of the superclasses' injectors. The
 * dialog has no injected fields of its own, so every target belongs to InjectableBottomSheetDialog
 * or SmartIdDialog. Injection must finish before the dialog uses these members, for example before
 * resolveViewModel reads viewModelProvider.
 */
package ua.renlalix.cb.ui.smart_id_tax_service_request.dialogs;

import androidx.lifecycle.ViewModelProvider;

import app.config.DeviceInfo;
import app.config.SessionData;
import app.config.UserSession;
import app.crypto.BiometricCipherStore;
import app.crypto.KeyStoreManager;
import app.dialog.BiometricDataCallback;
import app.dialog.BiometricResultCallback;
import app.labels.SmartIdResources;
import app.mapper.CompanyMapper;
import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import theme.ThemeManager;

import ua.renlalix.cb.presentation.core.dialogs.InjectableBottomSheetDialog_MembersInjector;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdDialog_MembersInjector;
import ua.renlalix.cb.ui.smart_id.view_state_handler.SmartIdViewStateMapper;

import javax.inject.Provider;

import smartid.SmartIdHelper;

public final class SmartIdTaxServiceRequestDialog_MembersInjector implements MembersInjector<SmartIdTaxServiceRequestDialog> {
  /**
   * Source of the DispatchingAndroidInjector. It is the only member set through
   * InjectableBottomSheetDialog's injector; every other member goes through SmartIdDialog's
   * injector.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  /**
   * Factory that the dialog's resolveViewModel passes to ViewModelProviders.of to obtain
   * SmartIdTaxServiceRequestViewModel.
   */
  private final Provider<ViewModelProvider.Factory> viewModelProvider;

  private final Provider<SmartIdResources> smartIdResourcesProvider;

  /**
   * Provides a BiometricDataCallback, which is injected as the show-biometric-dialog event
   * pipelines; the next field does the same for a BiometricResultCallback.
   */
  private final Provider<BiometricDataCallback> showBiometricDialogEventPipelinesProvider;

  private final Provider<BiometricResultCallback> biometricDialogResultEventPipelinesProvider;

  /**
   * Provides a BiometricCipherStore, which is the value the decrypt-strategy setter receives.
   */
  private final Provider<BiometricCipherStore> biometricDecryptStrategyProvider;

  /**
   * Provides a KeyStoreManager, which is the value the encrypt-strategy setter receives.
   */
  private final Provider<KeyStoreManager> biometricEncryptStrategyProvider;

  /**
   * Provides a ProfileAccountRouter, which is passed to injectRootRouter.
   */
  private final Provider<ProfileAccountRouter> rootRouterProvider;

  private final Provider<SmartIdHelper> smartIdHelperProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<SmartIdViewStateMapper> viewStateHandlerMapperProvider;

  private final Provider<CompanyMapper> companyEntityMapperProvider;

  /**
   * Provides a UserSession, which is passed to injectUserProfile; the next field likewise feeds a
   * SessionData to injectConfig.
   */
  private final Provider<UserSession> userProfileProvider;

  private final Provider<SessionData> configProvider;

  /**
   * Stores each Provider without resolving it. No get() call happens here, so no dependency is
   * built until injectMembers runs.
   */
  public SmartIdTaxServiceRequestDialog_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<SmartIdResources> smartIdResourcesProvider,
      Provider<BiometricDataCallback> showBiometricDialogEventPipelinesProvider,
      Provider<BiometricResultCallback> biometricDialogResultEventPipelinesProvider,
      Provider<BiometricCipherStore> biometricDecryptStrategyProvider,
      Provider<KeyStoreManager> biometricEncryptStrategyProvider,
      Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<SmartIdHelper> smartIdHelperProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<SmartIdViewStateMapper> viewStateHandlerMapperProvider,
      Provider<CompanyMapper> companyEntityMapperProvider,
      Provider<UserSession> userProfileProvider, Provider<SessionData> configProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.viewModelProvider = viewModelProvider;
    this.smartIdResourcesProvider = smartIdResourcesProvider;
    this.showBiometricDialogEventPipelinesProvider = showBiometricDialogEventPipelinesProvider;
    this.biometricDialogResultEventPipelinesProvider = biometricDialogResultEventPipelinesProvider;
    this.biometricDecryptStrategyProvider = biometricDecryptStrategyProvider;
    this.biometricEncryptStrategyProvider = biometricEncryptStrategyProvider;
    this.rootRouterProvider = rootRouterProvider;
    this.smartIdHelperProvider = smartIdHelperProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.viewStateHandlerMapperProvider = viewStateHandlerMapperProvider;
    this.companyEntityMapperProvider = companyEntityMapperProvider;
    this.userProfileProvider = userProfileProvider;
    this.configProvider = configProvider;
  }

  /**
   * Static entry point that does the same as the constructor. The fifteen arguments are
   * positional, so a caller must keep this exact order, even where two parameter names could be
   * confused.
   */
  public static MembersInjector<SmartIdTaxServiceRequestDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<SmartIdResources> smartIdResourcesProvider,
      Provider<BiometricDataCallback> showBiometricDialogEventPipelinesProvider,
      Provider<BiometricResultCallback> biometricDialogResultEventPipelinesProvider,
      Provider<BiometricCipherStore> biometricDecryptStrategyProvider,
      Provider<KeyStoreManager> biometricEncryptStrategyProvider,
      Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<SmartIdHelper> smartIdHelperProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<SmartIdViewStateMapper> viewStateHandlerMapperProvider,
      Provider<CompanyMapper> companyEntityMapperProvider,
      Provider<UserSession> userProfileProvider, Provider<SessionData> configProvider) {
    return new SmartIdTaxServiceRequestDialog_MembersInjector(androidInjectorProvider, themeManagerProvider, viewModelProvider, smartIdResourcesProvider, showBiometricDialogEventPipelinesProvider, biometricDialogResultEventPipelinesProvider, biometricDecryptStrategyProvider, biometricEncryptStrategyProvider, rootRouterProvider, smartIdHelperProvider, deviceInfoProvider, viewStateHandlerMapperProvider, companyEntityMapperProvider, userProfileProvider, configProvider);
  }

  @Override
  public void injectMembers(SmartIdTaxServiceRequestDialog instance) {
    // The bottom-sheet base member is set first, then SmartIdDialog's members in field order.
    // get() runs once per field on every injection, so whether two dialogs share an instance
    // depends on how that Provider is bound.
    InjectableBottomSheetDialog_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    SmartIdDialog_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    SmartIdDialog_MembersInjector.injectViewModelProvider(instance, viewModelProvider.get());
    SmartIdDialog_MembersInjector.injectSmartIdResources(instance, smartIdResourcesProvider.get());
    SmartIdDialog_MembersInjector.injectShowBiometricDialogEventPipelines(instance, showBiometricDialogEventPipelinesProvider.get());
    SmartIdDialog_MembersInjector.injectBiometricDialogResultEventPipelines(instance, biometricDialogResultEventPipelinesProvider.get());
    SmartIdDialog_MembersInjector.injectBiometricDecryptStrategy(instance, biometricDecryptStrategyProvider.get());
    SmartIdDialog_MembersInjector.injectBiometricEncryptStrategy(instance, biometricEncryptStrategyProvider.get());
    SmartIdDialog_MembersInjector.injectRootRouter(instance, rootRouterProvider.get());
    SmartIdDialog_MembersInjector.injectSmartIdHelper(instance, smartIdHelperProvider.get());
    SmartIdDialog_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    SmartIdDialog_MembersInjector.injectViewStateHandlerMapper(instance, viewStateHandlerMapperProvider.get());
    SmartIdDialog_MembersInjector.injectCompanyEntityMapper(instance, companyEntityMapperProvider.get());
    SmartIdDialog_MembersInjector.injectUserProfile(instance, userProfileProvider.get());
    // Config is the last write. Nothing in this method reads the injected values, so the order
    // only decides when each Provider's get() runs.
    SmartIdDialog_MembersInjector.injectConfig(instance, configProvider.get());
  }
}
