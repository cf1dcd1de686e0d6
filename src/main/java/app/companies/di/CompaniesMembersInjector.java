/*
 * Writes dependencies into a CompaniesFragment one field at a time through static setters. Each
 * setter assigns its argument directly to a fragment field with no checks, so a null argument is
 * stored as given. injectMembers cannot be used because it throws, so whatever builds the fragment
 * has to call the static setters it needs itself. Several setters take a parameter, or carry a
 * method name, that differs from the field they fill, so the assignment line shows which field is
 * written.
 */
package app.companies.di;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.SessionClient;
import app.config.CompanySession;
import app.config.CookieStore;
import app.config.SessionData;
import app.config.UserSession;
import app.core.AppUpdateManager;
import app.core.ReviewManager;
import app.dialog.MenuCallback;
import app.labels.SmartIdResources;
import app.listitems.ActionItemAdapter;
import app.listitems.AddActionAdapter;
import app.listitems.AppUpdateAdapter;
import app.mapper.CompanyMapper;
import app.menu.MenuAdapter;
import app.navigation2.MenuClickHandler;
import app.navigation2.ProfileAccountRouter;
import app.review.ReviewAppAdapter;

import ui.company.WatsNewAdapter;

import dagger.MembersInjector;

import payments.CompanyListPresenter;

import app.domain.ProfileClient;

import smartid2.SmartIdAdapter;

import theme.ThemeManager;

import ua.renlalix.cb.bridge.FlutterBridge;
import ua.renlalix.cb.ui.companies.CompaniesBaseViewModel;
import ua.renlalix.cb.ui.companies.CompaniesViewModelFactory;

/**
 * Each method stores one injected dependency directly into the fragment field it is named after.
 */
public final class CompaniesMembersInjector implements MembersInjector<CompaniesFragment> {
    @Override
    public void injectMembers(CompaniesFragment instance) {
        // This always throws UnsupportedOperationException. The class holds no providers, so it
        // has nothing to inject through this path.
        throw new UnsupportedOperationException();
    }

    public static void injectFabPanel(CompaniesFragment instance,
            AddActionAdapter fabPanel) {
        instance.fabPanel = fabPanel;
    }

    public static void injectActionsPanel(CompaniesFragment instance, ActionItemAdapter actionsPanel) {
        instance.actionsPanel = actionsPanel;
    }

    public static void injectAnalytics(CompaniesFragment instance, SessionClient analytics) {
        instance.analytics = analytics;
    }

    public static void injectMenuClickHandler(CompaniesFragment instance,
            MenuClickHandler appSettings) {
        // The argument named appSettings is stored in menuClickHandler.
        instance.menuClickHandler = appSettings;
    }

    public static void injectAppUpdateAdapter(CompaniesFragment instance,
            AppUpdateAdapter updateBanner) {
        // The argument named updateBanner is stored in appUpdateAdapter.
        instance.appUpdateAdapter = updateBanner;
    }

    public static void injectPromoController(CompaniesFragment instance,
            ReviewManager promoController) {
        // The ReviewManager is stored in the promoController field.
        instance.promoController = promoController;
    }

    public static void injectUpdateManager(CompaniesFragment instance,
            AppUpdateManager updateManager) {
        instance.updateManager = updateManager;
    }

    public static void injectCompaniesState(CompaniesFragment instance,
            CompaniesBaseViewModel companiesState) {
        // This takes a ready CompaniesBaseViewModel instance, separate from the factory stored by
        // injectViewModelFactory.
        instance.companiesState = companiesState;
    }

    public static void injectCompanyListPresenter(CompaniesFragment instance,
            CompanyListPresenter companyListPresenter) {
        instance.companyListPresenter = companyListPresenter;
    }

    public static void injectViewModelFactory(CompaniesFragment instance,
            CompaniesViewModelFactory viewModelFactory) {
        // The CompaniesViewModelFactory goes into viewModelFactory, and injectFactory fills a
        // different field.
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectCompanyMapper(CompaniesFragment instance,
            CompanyMapper companyMapper) {
        instance.companyMapper = companyMapper;
    }

    public static void injectSelectedCompanyHolder(CompaniesFragment instance,
            CompanySession selectedCompanyHolder) {
        instance.selectedCompanyHolder = selectedCompanyHolder;
    }

    public static void injectPreferences(CompaniesFragment instance, SessionData preferences) {
        instance.preferences = preferences;
    }

    /**
     * The CookieStore argument is stored in companyCache, not in a field named after the method.
     */
    public static void injectBalanceLoader(CompaniesFragment instance, CookieStore companyCache) {
        instance.companyCache = companyCache;
    }

    public static void injectNavigationAdapter(CompaniesFragment instance,
            MenuAdapter navigationAdapter) {
        instance.navigationAdapter = navigationAdapter;
    }

    public static void injectMenuTracker(CompaniesFragment instance,
            MenuCallback menuTracker) {
        instance.menuTracker = menuTracker;
    }

    public static void injectBridgeEvents(CompaniesFragment instance, FlutterBridge bridgeEvents) {
        instance.bridgeEvents = bridgeEvents;
    }

    public static void injectProfileClient(CompaniesFragment instance, ProfileClient dataStore) {
        // The argument named dataStore is stored in profileClient.
        instance.profileClient = dataStore;
    }

    public static void injectRatingController(CompaniesFragment instance,
            ReviewAppAdapter ratingController) {
        instance.ratingController = ratingController;
    }

    public static void injectEventBus(CompaniesFragment instance, ProfileAccountRouter eventBus) {
        // The ProfileAccountRouter is stored in the eventBus field.
        instance.eventBus = eventBus;
    }

    public static void injectSmartIdAdapter(CompaniesFragment instance, SmartIdAdapter smartIdState) {
        // The argument named smartIdState is stored in smartIdAdapter.
        instance.smartIdAdapter = smartIdState;
    }

    public static void injectCardValidator(CompaniesFragment instance,
            SmartIdResources navigationHelper) {
        // The SmartIdResources argument, named navigationHelper, is stored in cardValidator.
        instance.cardValidator = navigationHelper;
    }

    public static void injectThemeManager(CompaniesFragment instance, ThemeManager themeManager) {
        instance.themeManager = themeManager;
    }

    public static void injectActionsHelper(CompaniesFragment instance, UserSession actionsHelper) {
        // The UserSession is stored in the actionsHelper field.
        instance.actionsHelper = actionsHelper;
    }

    public static void injectFactory(CompaniesFragment instance,
            ViewModelProvider.Factory homeViewModelFactory) {
        // The general ViewModelProvider.Factory goes into homeViewModelFactory, apart from the
        // CompaniesViewModelFactory that injectViewModelFactory sets.
        instance.homeViewModelFactory = homeViewModelFactory;
    }

    public static void injectReminderPanel(CompaniesFragment instance,
            WatsNewAdapter reminderPanel) {
        // The WatsNewAdapter is stored in the reminderPanel field.
        instance.reminderPanel = reminderPanel;
    }
}
