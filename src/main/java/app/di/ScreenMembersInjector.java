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
 * Static setters that write each dependency straight into the fragment's package-private fields.
 * Setter and parameter names do not match the fields they fill, so check the field assignment, not
 * the method name, when rewiring.
 */
public final class ScreenMembersInjector implements MembersInjector<DepositsFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<SessionData> helperProvider;
    private final Provider<DepositStatusColorMapper> adapterProvider;
    private final Provider<DepositStateColorMapper> footerProvider;
    private final Provider<DepositLabels> navigatorProvider;
    private final Provider<DepositSignNavigator> headerProvider;
    private final Provider<DepositRouter> itemListProvider;
    private final Provider<DepositPageTypes> senderProvider;
    private final Provider<ProfileAccountRouter> routerProvider;
    private final Provider<SubjectHolder> repositoryProvider;
    private final Provider<StatusColorMapper> stateProvider;
    private final Provider<ThemeManager> tmProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public ScreenMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<SessionData> helperProvider, Provider<DepositStatusColorMapper> adapterProvider,
            Provider<DepositStateColorMapper> footerProvider, Provider<DepositLabels> navigatorProvider,
            Provider<DepositSignNavigator> headerProvider, Provider<DepositRouter> itemListProvider,
            Provider<DepositPageTypes> senderProvider, Provider<ProfileAccountRouter> routerProvider,
            Provider<SubjectHolder> repositoryProvider, Provider<StatusColorMapper> stateProvider,
            Provider<ThemeManager> tmProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.helperProvider = helperProvider;
        this.adapterProvider = adapterProvider;
        this.footerProvider = footerProvider;
        this.navigatorProvider = navigatorProvider;
        this.headerProvider = headerProvider;
        this.itemListProvider = itemListProvider;
        this.senderProvider = senderProvider;
        this.routerProvider = routerProvider;
        this.repositoryProvider = repositoryProvider;
        this.stateProvider = stateProvider;
        this.tmProvider = tmProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(DepositsFragment instance) {
        BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        setHelper(instance, helperProvider.get());
        setAdapter(instance, adapterProvider.get());
        setFooter(instance, footerProvider.get());
        setNavigator(instance, navigatorProvider.get());
        setHeader(instance, headerProvider.get());
        setItemList(instance, itemListProvider.get());
        setSender(instance, senderProvider.get());
        setRouter(instance, routerProvider.get());
        setRepository(instance, repositoryProvider.get());
        setState(instance, stateProvider.get());
        setTm(instance, tmProvider.get());
        setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Fills companyProvider, not a field named helper.
     */
    public static void setHelper(DepositsFragment instance, SessionData helper) {
        instance.companyProvider = helper;
    }

    public static void setAdapter(DepositsFragment instance, DepositStatusColorMapper adapter) {
        instance.ordersMapper = adapter;
    }

    public static void setFooter(DepositsFragment instance, DepositStateColorMapper footer) {
        instance.depositsMapper = footer;
    }

    public static void setNavigator(DepositsFragment instance, DepositLabels navigator) {
        instance.depositsResources = navigator;
    }

    /**
     * The DepositSignNavigator goes into tabLoader.
     */
    public static void setHeader(DepositsFragment instance, DepositSignNavigator header) {
        instance.tabLoader = header;
    }

    public static void setItemList(DepositsFragment instance, DepositRouter itemList) {
        instance.navigatorHolder = itemList;
    }

    public static void setSender(DepositsFragment instance, DepositPageTypes sender) {
        instance.pageIndexMapper = sender;
    }

    /**
     * ProfileAccountRouter goes into router2, while setRepository below fills router with a
     * SubjectHolder.
     */
    public static void setRouter(DepositsFragment instance, ProfileAccountRouter router) {
        instance.router2 = router;
    }

    public static void setRepository(DepositsFragment instance, SubjectHolder repository) {
        instance.router = repository;
    }

    /**
     * A StatusColorMapper is stored as itemClickListener.
     */
    public static void setState(DepositsFragment instance, StatusColorMapper state) {
        instance.itemClickListener = state;
    }

    public static void setTm(DepositsFragment instance, ThemeManager tm) {
        instance.themeProvider = tm;
    }

    public static void setViewModelFactory(DepositsFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
