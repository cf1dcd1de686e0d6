/*
 * Fills the injectable fields of a SmartIdSignDialog after the dialog object already exists.
 * injectMembers resolves each of the fourteen providers once, in a fixed order, and assigns each
 * value through a matching static setter. The setters write the dialog's fields directly, so those
 * fields must remain accessible from this package. Each setter can also be called on its own to
 * assign a single dependency. No setter checks its value, so whatever a provider returns,
 * including null, is stored.
 */
package ua.renlalix.cb.ui.smart_id.dialogs;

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

import javax.inject.Provider;

import theme.ThemeManager;

import smartid.SmartIdHelper;

import ua.renlalix.cb.ui.smart_id.view_state_handler.SmartIdViewStateMapper;

public final class SmartIdDialog_MembersInjector implements MembersInjector<SmartIdSignDialog> {
    /**
     * There is one provider per injected dialog field; none of them is resolved before
     * injectMembers runs.
     */
    private final Provider<BiometricCipherStore> biometricDecryptStrategyProvider;
    private final Provider<BiometricResultCallback> biometricDialogResultEventPipelinesProvider;
    private final Provider<KeyStoreManager> biometricEncryptStrategyProvider;
    private final Provider<CompanyMapper> companyEntityMapperProvider;
    private final Provider<SessionData> configProvider;
    private final Provider<DeviceInfo> deviceInfoProvider;
    private final Provider<ProfileAccountRouter> rootRouterProvider;
    private final Provider<BiometricDataCallback> showBiometricDialogEventPipelinesProvider;
    private final Provider<SmartIdHelper> smartIdHelperProvider;
    private final Provider<SmartIdResources> smartIdResourcesProvider;
    private final Provider<ThemeManager> themeManagerProvider;
    private final Provider<UserSession> userProfileProvider;
    private final Provider<ViewModelProvider.Factory> viewModelProvider;
    private final Provider<SmartIdViewStateMapper> viewStateHandlerMapperProvider;

    public SmartIdDialog_MembersInjector(Provider<BiometricCipherStore> biometricDecryptStrategyProvider, Provider<BiometricResultCallback> biometricDialogResultEventPipelinesProvider, Provider<KeyStoreManager> biometricEncryptStrategyProvider, Provider<CompanyMapper> companyEntityMapperProvider, Provider<SessionData> configProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<ProfileAccountRouter> rootRouterProvider, Provider<BiometricDataCallback> showBiometricDialogEventPipelinesProvider, Provider<SmartIdHelper> smartIdHelperProvider, Provider<SmartIdResources> smartIdResourcesProvider, Provider<ThemeManager> themeManagerProvider, Provider<UserSession> userProfileProvider, Provider<ViewModelProvider.Factory> viewModelProvider, Provider<SmartIdViewStateMapper> viewStateHandlerMapperProvider) {
        this.biometricDecryptStrategyProvider = biometricDecryptStrategyProvider;
        this.biometricDialogResultEventPipelinesProvider = biometricDialogResultEventPipelinesProvider;
        this.biometricEncryptStrategyProvider = biometricEncryptStrategyProvider;
        this.companyEntityMapperProvider = companyEntityMapperProvider;
        this.configProvider = configProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.rootRouterProvider = rootRouterProvider;
        this.showBiometricDialogEventPipelinesProvider = showBiometricDialogEventPipelinesProvider;
        this.smartIdHelperProvider = smartIdHelperProvider;
        this.smartIdResourcesProvider = smartIdResourcesProvider;
        this.themeManagerProvider = themeManagerProvider;
        this.userProfileProvider = userProfileProvider;
        this.viewModelProvider = viewModelProvider;
        this.viewStateHandlerMapperProvider = viewStateHandlerMapperProvider;
    }

    /**
     * The assignments do not depend on each other. A second call reads every provider again and
     * overwrites every field, so the dialog ends up holding whatever the providers return at that
     * moment.
     */
    @Override
    public void injectMembers(SmartIdSignDialog instance) {
        injectBiometricDecryptStrategy(instance, biometricDecryptStrategyProvider.get());
        injectBiometricDialogResultEventPipelines(instance, biometricDialogResultEventPipelinesProvider.get());
        injectBiometricEncryptStrategy(instance, biometricEncryptStrategyProvider.get());
        injectCompanyEntityMapper(instance, companyEntityMapperProvider.get());
        injectConfig(instance, configProvider.get());
        injectDeviceInfo(instance, deviceInfoProvider.get());
        injectRootRouter(instance, rootRouterProvider.get());
        injectShowBiometricDialogEventPipelines(instance, showBiometricDialogEventPipelinesProvider.get());
        injectSmartIdHelper(instance, smartIdHelperProvider.get());
        injectSmartIdResources(instance, smartIdResourcesProvider.get());
        injectThemeManager(instance, themeManagerProvider.get());
        injectUserProfile(instance, userProfileProvider.get());
        injectViewModelProvider(instance, viewModelProvider.get());
        injectViewStateHandlerMapper(instance, viewStateHandlerMapperProvider.get());
    }

    /**
     * The decrypt strategy is stored under its BiometricCipherStore type; its encrypt counterpart
     * below goes in through KeyStoreManager.
     */
    public static void injectBiometricDecryptStrategy(SmartIdSignDialog instance,
                                                      BiometricCipherStore strategy) {
        instance.biometricDecryptStrategy = strategy;
    }

    /**
     * This setter and injectShowBiometricDialogEventPipelines each assign one callback object; the
     * injector only stores them and never calls them.
     */
    public static void injectBiometricDialogResultEventPipelines(SmartIdSignDialog instance,
                                                                 BiometricResultCallback result) {
        instance.biometricDialogResultEventPipelines = result;
    }

    public static void injectBiometricEncryptStrategy(SmartIdSignDialog instance,
                                                      KeyStoreManager strategy) {
        instance.biometricEncryptStrategy = strategy;
    }

    public static void injectCompanyEntityMapper(SmartIdSignDialog instance,
                                                 CompanyMapper mapper) {
        instance.companyEntityMapper = mapper;
    }

    /**
     * SessionData is stored in the dialog field named config.
     */
    public static void injectConfig(SmartIdSignDialog instance, SessionData config) {
        instance.config = config;
    }

    public static void injectDeviceInfo(SmartIdSignDialog instance, DeviceInfo info) {
        instance.deviceInfo = info;
    }

    /**
     * The ProfileAccountRouter is stored as rootRouter; the injector does not distinguish it from
     * any other router binding of the same type.
     */
    public static void injectRootRouter(SmartIdSignDialog instance, ProfileAccountRouter router) {
        instance.rootRouter = router;
    }

    public static void injectShowBiometricDialogEventPipelines(SmartIdSignDialog instance,
                                                               BiometricDataCallback showDialog) {
        instance.showBiometricDialogEventPipelines = showDialog;
    }

    public static void injectSmartIdHelper(SmartIdSignDialog instance, SmartIdHelper helper) {
        instance.smartIdHelper = helper;
    }

    public static void injectSmartIdResources(SmartIdSignDialog instance,
                                              SmartIdResources resources) {
        instance.smartIdResources = resources;
    }

    public static void injectThemeManager(SmartIdSignDialog instance, ThemeManager manager) {
        instance.themeManager = manager;
    }

    /**
     * UserSession is stored in the userProfile field.
     */
    public static void injectUserProfile(SmartIdSignDialog instance, UserSession session) {
        instance.userProfile = session;
    }

    /**
     * The dialog receives a ViewModelProvider.Factory rather than a view model; obtaining the view
     * model from it happens inside the dialog.
     */
    public static void injectViewModelProvider(SmartIdSignDialog instance,
                                               ViewModelProvider.Factory factory) {
        instance.viewModelProvider = factory;
    }

    /**
     * The mapper is assigned to viewStateHandlerMapper as is, with no further setup.
     */
    public static void injectViewStateHandlerMapper(SmartIdSignDialog instance,
                                                    SmartIdViewStateMapper handler) {
        instance.viewStateHandlerMapper = handler;
    }
}
