/*
 * Assigns each dependency of CompanySelectFragment to its package-visible field through one static
 * method for each field. injectMembers only throws UnsupportedOperationException, so the fields
 * are filled only by calling the static methods one by one. All of them must run before the
 * fragment's onCreateView, which uses the theme manager, both factories and the adapters at once.
 */
package ua.renlalix.cb.ui.company_select;

import androidx.lifecycle.ViewModelProvider;

import app.mapper.CompanyMapper;

import dagger.MembersInjector;

import app.navigation2.MenuClickHandler;
import app.navigation2.ProfileAccountRouter;

import app.config.CompanySession;
import app.config.CookieStore;
import app.config.SessionData;
import app.config.UserSession;

import smartid2.SmartIdAdapter;

import data.repository.OfflineStorage;

import theme.ThemeManager;

import app.analytics.SessionClient;

import ua.renlalix.cb.presentation.core.recycler.adapters.LoadStateAdapter;
import ua.renlalix.cb.ui.companies.CompaniesHelper;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;

/**
 * Implements the MembersInjector interface but does no injection through it; the static methods do
 * all the work.
 */
public final class CompanySelectFragmentMembersInjector implements MembersInjector<CompanySelectFragment> {
  @Override
  public void injectMembers(CompanySelectFragment instance) {
    // Any caller that injects through the interface method gets UnsupportedOperationException, and
    // no field is set.
    throw new UnsupportedOperationException();
  }

  public static void injectAnalytics(CompanySelectFragment instance, SessionClient analytics) {
    instance.analytics = analytics;
  }
  
  public static void injectCompanyActionHandler(CompanySelectFragment instance, MenuClickHandler companyActionHandler) {
    instance.companyActionHandler = companyActionHandler;
  }
  
  public static void injectCompaniesCounter(CompanySelectFragment instance, CompaniesHelper companiesCounter) {
    instance.companiesCounter = companiesCounter;
  }
  
  public static void injectCompanyMapper(CompanySelectFragment instance, CompanyMapper companyMapper) {
    instance.companyMapper = companyMapper;
  }
  
  public static void injectCompanyStore(CompanySelectFragment instance, CompanySession companyStore) {
    instance.companyStore = companyStore;
  }
  
  /**
   * config is read in onAllowBackPressed, in setupList and in every selection, so it must be set
   * before the fragment can go back or draw its list.
   */
  public static void injectConfig(CompanySelectFragment instance, SessionData config) {
    instance.config = config;
  }
  
  public static void injectSessionCleaner(CompanySelectFragment instance, CookieStore sessionCleaner) {
    instance.sessionCleaner = sessionCleaner;
  }
  
  public static void injectFlutterRouter(CompanySelectFragment instance, ModuleChannelBridge flutterRouter) {
    instance.flutterRouter = flutterRouter;
  }
  
  /**
   * The same adapter instance is used as the list footer and as the source of the retry clicks
   * that setupList subscribes to.
   */
  public static void injectPagedAdapter(CompanySelectFragment instance, LoadStateAdapter pagedAdapter) {
    instance.pagedAdapter = pagedAdapter;
  }
  
  /**
   * The banner's clicks are subscribed to even when it is not added to the list.
   */
  public static void injectOfflineBanner(CompanySelectFragment instance, InfoAdapter offlineBanner) {
    instance.offlineBanner = offlineBanner;
  }
  
  public static void injectOfflineStorage(CompanySelectFragment instance, OfflineStorage offlineStorage) {
    instance.offlineStorage = offlineStorage;
  }
  
  public static void injectNavigator(CompanySelectFragment instance, ProfileAccountRouter navigator) {
    instance.navigator = navigator;
  }
  
  /**
   * Used in onCreateView to create the fragment-scoped SelectCompanyViewModel.
   */
  public static void injectSelectCompanyViewModelFactory(CompanySelectFragment instance, SelectCompanyViewModelFactory selectCompanyViewModelFactory) {
    instance.selectCompanyViewModelFactory = selectCompanyViewModelFactory;
  }
  
  public static void injectSmartIdInfoDisplayer(CompanySelectFragment instance, SmartIdAdapter smartIdInfoDisplayer) {
    instance.smartIdInfoDisplayer = smartIdInfoDisplayer;
  }
  
  public static void injectThemeManager(CompanySelectFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
  
  public static void injectUserSessionManager(CompanySelectFragment instance, UserSession userSessionManager) {
    instance.userSessionManager = userSessionManager;
  }
  
  /**
   * This factory is passed to CompaniesAdapter, separately from the view model factory above.
   */
  public static void injectViewModelProviderFactory(CompanySelectFragment instance, ViewModelProvider.Factory viewModelProviderFactory) {
    instance.viewModelProviderFactory = viewModelProviderFactory;
  }
}
