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
 * Each method stores one injected dependency directly into a field of the fragment; the method
 * names do not match the types they inject, so callers should go by the parameter type.
 */
public final class CompaniesMembersInjector implements MembersInjector<CompaniesFragment> {
    @Override
    public void injectMembers(CompaniesFragment instance) {
        // Always throws; the static inject methods are the only way to fill the fields.
        throw new UnsupportedOperationException();
    }

    public static void injectCardHandler(CompaniesFragment instance,
            AddActionAdapter fabPanel) {
        instance.fabPanel = fabPanel;
    }

    public static void injectGroupSource(CompaniesFragment instance, ActionItemAdapter actionsPanel) {
        instance.actionsPanel = actionsPanel;
    }

    /**
     * Despite the name, this sets the fragment's analytics session client.
     */
    public static void injectNavigator(CompaniesFragment instance, SessionClient analytics) {
        instance.analytics = analytics;
    }

    public static void injectAmountFormatter(CompaniesFragment instance,
            MenuClickHandler appSettings) {
        instance.menuClickHandler = appSettings;
    }

    public static void injectLinkProvider(CompaniesFragment instance,
            AppUpdateAdapter updateBanner) {
        instance.appUpdateAdapter = updateBanner;
    }

    public static void injectNotifier(CompaniesFragment instance,
            ReviewManager promoController) {
        instance.promoController = promoController;
    }

    public static void injectSessionStore(CompaniesFragment instance,
            AppUpdateManager updateManager) {
        instance.updateManager = updateManager;
    }

    public static void injectFlowRouter(CompaniesFragment instance,
            CompaniesBaseViewModel companiesState) {
        instance.companiesState = companiesState;
    }

    public static void injectCompanyListPresenter(CompaniesFragment instance,
            CompanyListPresenter companyListPresenter) {
        instance.companyListPresenter = companyListPresenter;
    }

    public static void injectCompaniesFactory(CompaniesFragment instance,
            CompaniesViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectCurrencyFormatter(CompaniesFragment instance,
            CompanyMapper companyMapper) {
        instance.companyMapper = companyMapper;
    }

    public static void injectResourceProvider(CompaniesFragment instance,
            CompanySession selectedCompanyHolder) {
        instance.selectedCompanyHolder = selectedCompanyHolder;
    }

    public static void injectActionTracker(CompaniesFragment instance, SessionData preferences) {
        instance.preferences = preferences;
    }

    public static void injectBalanceLoader(CompaniesFragment instance, CookieStore companyCache) {
        // Stores the cookie store in the field named companyCache.
        instance.companyCache = companyCache;
    }

    public static void injectTabFactory(CompaniesFragment instance,
            MenuAdapter navigationAdapter) {
        instance.navigationAdapter = navigationAdapter;
    }

    public static void injectPaymentFormatter(CompaniesFragment instance,
            MenuCallback menuTracker) {
        instance.menuTracker = menuTracker;
    }

    public static void injectWebBridge(CompaniesFragment instance, FlutterBridge bridgeEvents) {
        instance.bridgeEvents = bridgeEvents;
    }

    public static void injectCompanyNavigator(CompaniesFragment instance, ProfileClient dataStore) {
        instance.profileClient = dataStore;
    }

    public static void injectRequestSender(CompaniesFragment instance,
            ReviewAppAdapter ratingController) {
        instance.ratingController = ratingController;
    }

    public static void injectFieldParser(CompaniesFragment instance, ProfileAccountRouter eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectStateMachine(CompaniesFragment instance, SmartIdAdapter smartIdState) {
        instance.smartIdAdapter = smartIdState;
    }

    public static void injectListenerSet(CompaniesFragment instance,
            SmartIdResources navigationHelper) {
        instance.cardValidator = navigationHelper;
    }

    public static void injectRouter(CompaniesFragment instance, ThemeManager settings) {
        // The theme manager is stored in the field named settings.
        instance.settings = settings;
    }

    public static void injectSettingsStore(CompaniesFragment instance, UserSession actionsHelper) {
        instance.actionsHelper = actionsHelper;
    }

    public static void injectFactory(CompaniesFragment instance,
            ViewModelProvider.Factory homeViewModelFactory) {
        // Stores a second, general view model factory next to the companies-specific one set by
        // injectCompaniesFactory.
        instance.homeViewModelFactory = homeViewModelFactory;
    }

    public static void injectDetailsFactory(CompaniesFragment instance,
            WatsNewAdapter reminderPanel) {
        instance.reminderPanel = reminderPanel;
    }
}
