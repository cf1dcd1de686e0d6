/*
 * Wires objects by hand from the single AppComponent supplied through Builder; build() fails if
 * none was given. The activity and service injectors are DispatchingAndroidInjector maps from
 * class to factory lambda, so a new component object is made for each injected instance. Injecting
 * HomeActivity builds its view-model map and AppViewModelFactory, and childInjector then passes
 * that same factory down through every level of fragments and dialogs. Every non-optional value
 * read from AppComponent goes through component(), so a null fails with a NullPointerException at
 * injection time instead of being stored in a field.
 */
package ua.renlalix.cb.app.injection.components;

import android.app.Activity;
import android.app.Service;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import app.injection.BridgeActivityComponent;
import app.injection.HomeActivityComponent;
import app.injection.SessionServiceComponent;
import app.mapper.CompanyMapperFactory;
import app.mapper.RoleMapperFactory;
import app.mapper.SignLevelMapperFactory;
import app.mapper.SignLevelRoleMapperFactory;
import app.push.InvoicePushMapper;
import app.push.PaymentRefinementPushMapper;
import app.push.PaymentRejectedPushMapper;
import app.push.PaymentSignaturePushMapper;
import app.push.PushTypeRouter;
import app.push.VedSessionPushMapper;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import fragments.tm.TmFragment;
import fragments.tm.TmFragmentInjector;

import push.PushManager;
import push.PushManagerMembersInjector;

import smartid.KeyTypeConverterProvider;
import smartid.SmartIdQrConverterProvider;

import ua.renlalix.cb.app.services.SessionService;
import ua.renlalix.cb.app.services.SessionServiceMembersInjector;
import ua.renlalix.cb.bridge.BridgeActivity;
import ua.renlalix.cb.core.android.BaseFragment_MembersInjector;
import ua.renlalix.cb.bridge.BridgeActivityMembersInjector;
import ua.renlalix.cb.data.network.mappers.DocumentInfoMapper;
import ua.renlalix.cb.data.network.mappers.UserMapper;
import ua.renlalix.cb.presentation.di.AppViewModelFactory;
import ua.renlalix.cb.ui.flutter_module.FlutterModuleFragment;
import ua.renlalix.cb.ui.flutter_module.FlutterModuleFragmentMembersInjector;
import ua.renlalix.cb.ui.flutter_module.FlutterModuleViewModel;
import ua.renlalix.cb.ui.flutter_module.FlutterModuleViewModel_Factory;
import ua.renlalix.cb.ui.flutter_module.FlutterRequestMapper_Factory;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.ui.home.HomeActivity_MembersInjector;
import ua.renlalix.cb.ui.home.FlutterModuleInjector;
import ua.renlalix.cb.ui.home.HomeModule;
import ua.renlalix.cb.ui.home.HomeModule_ProvideViewModelDataFactory;
import ua.renlalix.cb.ui.home.HomeViewModel;
import ua.renlalix.cb.ui.home.HomeViewModel_Factory;

/**
 * Per-entry graph built on the application's AppComponent: it injects HomeActivity, BridgeActivity,
 * SessionService and PushManager, and hands the activity and service injectors to
 * ModuleRootActivity and ModuleRootService. Every value is read from the AppComponent.
 */
public final class DaggerAppComponent implements MainComponent {
    /**
     * The only source of dependencies; it is set once by Builder and never replaced.
     */
    private final AppComponent appComponent;

    private DaggerAppComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public ActivityModule provideActivityModule() {
        // HomeActivity is the only class-keyed entry and the string-keyed map is empty, so asking
        // this injector to inject any other activity class fails.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories = new HashMap<>();
        // The lambda creates a new HomeActivityComponentFactory each time the entry is looked up.
        factories.put(HomeActivity.class, () -> new HomeActivityComponentFactory());
        return new ActivityModule(DispatchingAndroidInjector_Factory.<Activity>newInstance(factories, Collections.emptyMap()));
    }

    @Override
    public ServiceModule provideServiceModule() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories = new HashMap<>();
        // Built the same way as provideActivityModule, with SessionService as the only mapped
        // class.
        factories.put(SessionService.class, () -> new SessionServiceComponentFactory());
        return new ServiceModule(DispatchingAndroidInjector_Factory.<Service>newInstance(factories, Collections.emptyMap()));
    }

    @Override
    public void inject(PushManager pushManager) {
        // Every inject call gives PushManager a newly built PushTypeRouter rather than a shared
        // one.
        PushManagerMembersInjector.injectMapper(pushManager, pushTypeRouter());
        PushManagerMembersInjector.injectBridge(pushManager, component(appComponent.getFlutterBridge()));
        PushManagerMembersInjector.injectSender(pushManager, component(appComponent.getChannelChangeHandler()));
        PushManagerMembersInjector.injectPreferences(pushManager, component(appComponent.getSharedPreferences()));
        PushManagerMembersInjector.injectSettings(pushManager, component(appComponent.getUserSession()));
    }

    /**
     * Each builder, and each BridgeActivityComponent it produces, reads AppComponent again when
     * injecting.
     */
    public BridgeActivityComponentBuilder activityComponentBuilder() {
        return new BridgeActivityComponentBuilder();
    }

    /**
     * Injector for the fragments hosted by an activity; their view models come from the
     * activity's factory.
     */
    private DispatchingAndroidInjector<Object> childInjector(ViewModelProvider.Factory viewModelFactory) {
        // Recursive: every fragment injector registered here calls childInjector again with the
        // same factory, so nested fragments at any depth get the activity's view models. The map
        // is rebuilt on each call and not cached.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories = new HashMap<>();
        factories.put(FlutterModuleFragment.class, () -> new FlutterModuleFragmentFactory(viewModelFactory));
        // The cast gives the nested lambda its AndroidInjector.Factory type. The injector it
        // returns gives TmFragment its own child injector and the theme manager.
        factories.put(TmFragment.class, () -> (AndroidInjector.Factory<TmFragment>) fragment -> instance -> {
            BaseFragment_MembersInjector.injectAndroidInjector(instance, childInjector(viewModelFactory));
            TmFragmentInjector.injectTm(instance, component(appComponent.getThemeManager()));
        });
        // Each binder adds more fragment and dialog entries to the same map and receives
        // this::childInjector, so its fragments can inject their own children.
        FragmentInjectors.bind(factories, appComponent, viewModelFactory, this::childInjector);
        // Unlike the binders on the lines around it, this one is not handed the view-model
        // factory.
        ua.renlalix.cb.ui.smart_id.dialogs.SmartIdDialogInjectors.bind(factories, appComponent, this::childInjector);
        ua.renlalix.cb.presentation.core.dialogs.MessageDialogInjectors.bind(factories, appComponent, viewModelFactory, this::childInjector);
        // HashMap.put replaces an existing key, so if a binder registers FlutterModuleFragment or
        // TmFragment, its entry overrides the one added above.
        return DispatchingAndroidInjector_Factory.newInstance(factories, Collections.emptyMap());
    }

    private PushTypeRouter pushTypeRouter() {
        // Each mapper is wrapped in a supplier lambda, so it and its AppContextProvider lookup are
        // created only when the router calls that supplier, and anew on each call.
        return new PushTypeRouter(component(appComponent.getSharedPreferences()),
                () -> new PaymentSignaturePushMapper(appComponent.getAppContextProvider()),
                () -> new PaymentRejectedPushMapper(appComponent.getAppContextProvider()),
                () -> new InvoicePushMapper(appComponent.getAppContextProvider()),
                () -> new PaymentRefinementPushMapper(appComponent.getAppContextProvider()),
                () -> new VedSessionPushMapper(appComponent.getAppContextProvider()));
    }

    /**
     * Returns the value unchanged, or throws NullPointerException with this message, so a broken
     * non-null getter is reported where it is injected.
     */
    private static <T> T component(T value) {
        return Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null is rejected here straight away instead of being left for build() to catch.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public DaggerAppComponent build() {
            // Throws IllegalStateException when appComponent(...) was never called on this
            // builder.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerAppComponent(appComponent);
        }
    }

    /**
     * An inner class so that it can read appComponent; it can only be obtained through
     * activityComponentBuilder().
     */
    public final class BridgeActivityComponentBuilder {
        private BridgeActivityComponentBuilder() {
        }

        public BridgeActivityComponent build() {
            return instance -> {
                BridgeActivityMembersInjector.injectSessionSettings(instance, component(appComponent.getSessionData()));
                // BridgeActivity gets an AppViewModelFactory built on an empty map, so the
                // fragment injectors below it carry no view-model providers.
                BridgeActivityMembersInjector.injectDispatchingInjector(instance,
                        childInjector(new AppViewModelFactory(Collections.emptyMap())));
                BridgeActivityMembersInjector.injectFlutterBridge(instance, component(appComponent.getFlutterBridge()));
            };
        }
    }

    /**
     * A new instance is created for each lookup in the activity map; create() captures the
     * activity for HomeModule to use later.
     */
    private final class HomeActivityComponentFactory implements HomeActivityComponent.Builder {
        @Override
        public HomeActivityComponent create(HomeActivity activity) {
            Preconditions.checkNotNull(activity);
            // Wrapping the activity in InstanceFactory lets HomeModule_ProvideViewModelDataFactory
            // receive it as a Provider.
            return instance -> injectHomeActivity(instance, InstanceFactory.create(activity));
        }
    }

    private void injectHomeActivity(HomeActivity instance, Provider<HomeActivity> activityProvider) {
        // Keys are view-model classes and values are their providers; the map is filled completely
        // before AppViewModelFactory is built from it.
        Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();
        // The raw Provider cast lets the typed factory sit in a Provider<ViewModel> map. Method
        // references are passed instead of values, so each AppComponent getter runs only when the
        // factory calls it, and every call builds a new UserMapper.
        Provider<ViewModel> flutterModuleViewModel = (Provider) FlutterModuleViewModel_Factory.create(
                appComponent::getSessionClient, appComponent::getMenuCallback, appComponent::getSessionData,
                appComponent::getDeviceInfo, appComponent::getCookieStore, appComponent::getThemeManager,
                appComponent::getFlutterModule, appComponent::getUserSession, () -> new UserMapper(new DocumentInfoMapper()),
                appComponent::getPushTokenManager, appComponent::getFlutterBridge);
        // Of all these inputs, only the HomeModule data factory, fed by activityProvider, is tied
        // to this particular HomeActivity.
        Provider<ViewModel> homeViewModel = (Provider) HomeViewModel_Factory.create(appComponent::getAppContextProvider,
                appComponent::getResourceProvider, appComponent::provideProfileAccountRouter, appComponent::getLoginRepository,
                appComponent::getBankApi, appComponent::getProfileClient, appComponent::getPushTokenManager,
                HomeModule_ProvideViewModelDataFactory.create(new HomeModule(), activityProvider),
                appComponent::getCookieStore, appComponent::getSessionClient, appComponent::getSessionData,
                appComponent::getBiometricDataCallback, appComponent::getBiometricResultCallback, appComponent::getRefreshCallback,
                appComponent::getSmartIdHelper, appComponent::getFlutterBridge, appComponent::getUserSession,
                appComponent::getBooleanCallback, appComponent::getFlutterModule);
        viewModels.put(HomeViewModel.class, homeViewModel);
        viewModels.put(FlutterModuleViewModel.class, flutterModuleViewModel);
        // This one factory is shared by the activity and, through childInjector, by every fragment
        // beneath it, so all of them draw on the same two providers.
        AppViewModelFactory viewModelFactory = new AppViewModelFactory(viewModels);
        // The ModuleRootActivity members are injected before HomeActivity's own fields.
        ModuleRootActivityMembersInjector.injectMembers(instance, childInjector(viewModelFactory));
        HomeActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory);
        HomeActivity_MembersInjector.injectSessionData(instance, component(appComponent.getSessionData()));
        HomeActivity_MembersInjector.injectBiometricResultCallback(instance, component(appComponent.getBiometricResultCallback()));
        HomeActivity_MembersInjector.injectRouterDelegate(instance, component(appComponent.provideRouterDelegate()));
        HomeActivity_MembersInjector.injectProfileAccountRouter(instance, component(appComponent.provideProfileAccountRouter()));
        HomeActivity_MembersInjector.injectFlutterBridge(instance, component(appComponent.getFlutterBridge()));
        HomeActivity_MembersInjector.injectDeviceInfo(instance, component(appComponent.getDeviceInfo()));
        HomeActivity_MembersInjector.injectPeriodSelectionCallback(instance, component(appComponent.getPeriodSelectionCallback()));
        HomeActivity_MembersInjector.injectPeriodCallback(instance, component(appComponent.getPeriodCallback()));
        HomeActivity_MembersInjector.injectChannelChangeHandler(instance, component(appComponent.getChannelChangeHandler()));
        HomeActivity_MembersInjector.injectModuleChannelBridge(instance, component(appComponent.getFlutterModule()));
        // Built for this activity from the mapper factories, and get() is called straight away, so
        // the activity receives a mapper instance rather than a provider.
        HomeActivity_MembersInjector.injectFlutterRequestMapper(instance,
                FlutterRequestMapper_Factory.create(CompanyMapperFactory.create(
                        SignLevelRoleMapperFactory.create(SignLevelMapperFactory.getInstance(), RoleMapperFactory.getInstance()),
                        SignLevelMapperFactory.getInstance(), RoleMapperFactory.getInstance())).get());
        HomeActivity_MembersInjector.injectPaymentCallback(instance, component(appComponent.getPaymentCallback()));
        HomeActivity_MembersInjector.injectResourceProvider(instance, component(appComponent.getResourceProvider()));
        HomeActivity_MembersInjector.injectSmartIdQrConverterProvider(instance,
                SmartIdQrConverterProvider.create(KeyTypeConverterProvider.getInstance()));
        HomeActivity_MembersInjector.injectThemeManager(instance, component(appComponent.getThemeManager()));
        HomeActivity_MembersInjector.injectCookieStore(instance, component(appComponent.getCookieStore()));
        HomeActivity_MembersInjector.injectReviewManager(instance, component(appComponent.getReviewManager()));
    }

    private final class FlutterModuleFragmentFactory implements FlutterModuleInjector.Builder {
        /**
         * The enclosing activity's factory, passed on unchanged to the fragment and to that
         * fragment's children.
         */
        private final ViewModelProvider.Factory viewModelFactory;

        FlutterModuleFragmentFactory(ViewModelProvider.Factory viewModelFactory) {
            this.viewModelFactory = viewModelFactory;
        }

        @Override
        public FlutterModuleInjector create(FlutterModuleFragment fragment) {
            // A null fragment is rejected; after that the returned injector works only on the
            // instance it is given.
            Preconditions.checkNotNull(fragment);
            return instance -> {
                FlutterModuleFragmentMembersInjector.injectInjector(instance, childInjector(viewModelFactory));
                FlutterModuleFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory);
                FlutterModuleFragmentMembersInjector.injectRouter(instance, component(appComponent.provideProfileAccountRouter()));
                FlutterModuleFragmentMembersInjector.injectPeriodSource(instance, component(appComponent.getPeriodCallback()));
                FlutterModuleFragmentMembersInjector.injectPeriodDispatcher(instance, component(appComponent.getPeriodSelectionCallback()));
                FlutterModuleFragmentMembersInjector.injectModuleController(instance, component(appComponent.getFlutterModule()));
                FlutterModuleFragmentMembersInjector.injectCookieStore(instance, component(appComponent.getCookieStore()));
                FlutterModuleFragmentMembersInjector.injectThemeManager(instance, component(appComponent.getThemeManager()));
            };
        }
    }

    private final class SessionServiceComponentFactory implements SessionServiceComponent.Builder {
        @Override
        public SessionServiceComponent create(SessionService service) {
            Preconditions.checkNotNull(service);
            // The child injector is supplied lazily through a lambda and uses an empty view-model
            // factory, as BridgeActivity does. A new SessionServiceMembersInjector is created for
            // each injection.
            return instance -> SessionServiceMembersInjector.create(
                    () -> childInjector(new AppViewModelFactory(Collections.emptyMap())),
                    appComponent::getSessionData, appComponent::getCookieStore,
                    appComponent::getResourceProvider).injectMembers(instance);
        }
    }
}
