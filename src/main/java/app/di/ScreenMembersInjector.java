/*
 * Builds a DepositsFragment's dependencies from a fixed set of providers and writes them into the
 * fragment when injectMembers runs. The constructor only stores the providers. Each injection
 * pulls one value from every provider and hands it to a static setter, starting with the
 * base-class field and then the fragment's own fields. The static setters can also be called on
 * their own to set a single field without building the injector.
 */
package app.di;

import app.config.SessionData;
import app.deposits.DepositPageTypes;
import app.color.StatusColorMapper;
import app.labels.DepositLabels;
import app.navigation2.ProfileAccountRouter;
import app.di2.SubjectHolder;

import androidx.lifecycle.ViewModelProvider;

import app.deposit.DepositRouter;
import deposits.DepositSignNavigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import theme.ThemeManager;

import ua.renlalix.cb.core.android.BaseFragment_MembersInjector;

import ua.renlalix.cb.data.network.mappers.DepositStateColorMapper;
import ua.renlalix.cb.data.network.mappers.DepositStatusColorMapper;

/**
 * Static inject methods that write each dependency straight into the fragment's package-private field of
 * the same name.
 */
public final class ScreenMembersInjector implements MembersInjector<DepositsFragment> {
    /**
     * One provider per injected member. Nothing is fetched from a provider until injectMembers
     * runs, so building the injector never creates any dependency.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<SessionData> sessionDataProvider;
    private final Provider<DepositStatusColorMapper> ordersMapperProvider;
    private final Provider<DepositStateColorMapper> depositsMapperProvider;
    private final Provider<DepositLabels> depositsResourcesProvider;
    private final Provider<DepositSignNavigator> depositSignNavigatorProvider;
    private final Provider<DepositRouter> navigatorHolderProvider;
    private final Provider<DepositPageTypes> pageTypesProvider;
    private final Provider<ProfileAccountRouter> routerProvider;
    private final Provider<SubjectHolder> subjectHolderProvider;
    private final Provider<StatusColorMapper> statusColorMapperProvider;
    private final Provider<ThemeManager> themeProviderProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Stores each provider exactly as passed, with no null check. A null provider only fails
     * later, when injectMembers calls get on it.
     */
    public ScreenMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<SessionData> sessionDataProvider, Provider<DepositStatusColorMapper> ordersMapperProvider,
            Provider<DepositStateColorMapper> depositsMapperProvider, Provider<DepositLabels> depositsResourcesProvider,
            Provider<DepositSignNavigator> depositSignNavigatorProvider, Provider<DepositRouter> navigatorHolderProvider,
            Provider<DepositPageTypes> pageTypesProvider, Provider<ProfileAccountRouter> routerProvider,
            Provider<SubjectHolder> subjectHolderProvider, Provider<StatusColorMapper> statusColorMapperProvider,
            Provider<ThemeManager> themeProviderProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.sessionDataProvider = sessionDataProvider;
        this.ordersMapperProvider = ordersMapperProvider;
        this.depositsMapperProvider = depositsMapperProvider;
        this.depositsResourcesProvider = depositsResourcesProvider;
        this.depositSignNavigatorProvider = depositSignNavigatorProvider;
        this.navigatorHolderProvider = navigatorHolderProvider;
        this.pageTypesProvider = pageTypesProvider;
        this.routerProvider = routerProvider;
        this.subjectHolderProvider = subjectHolderProvider;
        this.statusColorMapperProvider = statusColorMapperProvider;
        this.themeProviderProvider = themeProviderProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Each call asks every provider for a value again, so whatever a provider returns at that
     * moment is what the fragment keeps.
     */
    @Override
    public void injectMembers(DepositsFragment instance) {
        // The android injector field belongs to the base fragment, so its setter is the base
        // class's injector. It is written before any of this fragment's own fields.
        BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectSessionData(instance, sessionDataProvider.get());
        injectOrdersMapper(instance, ordersMapperProvider.get());
        injectDepositsMapper(instance, depositsMapperProvider.get());
        injectDepositsResources(instance, depositsResourcesProvider.get());
        injectDepositSignNavigator(instance, depositSignNavigatorProvider.get());
        injectNavigatorHolder(instance, navigatorHolderProvider.get());
        injectPageTypes(instance, pageTypesProvider.get());
        injectRouter(instance, routerProvider.get());
        injectSubjectHolder(instance, subjectHolderProvider.get());
        injectStatusColorMapper(instance, statusColorMapperProvider.get());
        injectThemeProvider(instance, themeProviderProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Each setter is a plain field write with no checks, so passing null simply clears the field.
     */
    public static void injectSessionData(DepositsFragment instance, SessionData sessionData) {
        instance.sessionData = sessionData;
    }

    /**
     * The status color mapper goes into ordersMapper, and the state color mapper in the next
     * method goes into depositsMapper; the two types are easy to swap by mistake.
     */
    public static void injectOrdersMapper(DepositsFragment instance, DepositStatusColorMapper ordersMapper) {
        instance.ordersMapper = ordersMapper;
    }

    public static void injectDepositsMapper(DepositsFragment instance, DepositStateColorMapper depositsMapper) {
        instance.depositsMapper = depositsMapper;
    }

    public static void injectDepositsResources(DepositsFragment instance, DepositLabels depositsResources) {
        instance.depositsResources = depositsResources;
    }

    public static void injectDepositSignNavigator(DepositsFragment instance, DepositSignNavigator depositSignNavigator) {
        instance.depositSignNavigator = depositSignNavigator;
    }

    /**
     * A DepositRouter is stored in the field named navigatorHolder.
     */
    public static void injectNavigatorHolder(DepositsFragment instance, DepositRouter navigatorHolder) {
        instance.navigatorHolder = navigatorHolder;
    }

    public static void injectPageTypes(DepositsFragment instance, DepositPageTypes pageTypes) {
        instance.pageTypes = pageTypes;
    }

    public static void injectRouter(DepositsFragment instance, ProfileAccountRouter router) {
        instance.router = router;
    }

    public static void injectSubjectHolder(DepositsFragment instance, SubjectHolder subjectHolder) {
        instance.subjectHolder = subjectHolder;
    }

    public static void injectStatusColorMapper(DepositsFragment instance, StatusColorMapper statusColorMapper) {
        instance.statusColorMapper = statusColorMapper;
    }

    /**
     * A ThemeManager is stored in the field named themeProvider.
     */
    public static void injectThemeProvider(DepositsFragment instance, ThemeManager themeProvider) {
        instance.themeProvider = themeProvider;
    }

    public static void injectViewModelFactory(DepositsFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
