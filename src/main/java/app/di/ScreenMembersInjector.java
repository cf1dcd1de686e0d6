package app.di;

import app.config.SessionData;
import app.deposits.DepositPageTypes;
import app.color.StatusColorMapper;
import app.labels.DepositLabels;
import app.navigation2.ProfileAccountRouter;
import app.di2.SubjectHolder;

import androidx.lifecycle.ViewModelProvider;

import app.navigation.DepositSignNavigator;
import app.navigation.NavigatorHolder;

import dagger.MembersInjector;

import app.theme.ThemeManager;

import ua.renlalix.cb.data.network.mappers.DepositStateColorMapper;
import ua.renlalix.cb.data.network.mappers.DepositStatusColorMapper;

/**
 * Static setters that write each dependency straight into the fragment's package-private fields.
 * Setter and parameter names do not match the fields they fill, so check the field assignment, not
 * the method name, when rewiring.
 */
public final class ScreenMembersInjector implements MembersInjector<DepositsFragment> {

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

    public static void setItemList(DepositsFragment instance, NavigatorHolder itemList) {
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
