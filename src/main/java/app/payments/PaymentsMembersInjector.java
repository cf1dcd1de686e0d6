package app.payments;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.SessionClient;
import app.color.StatusColorMapper;
import app.config.SessionData;
import app.core.ReviewManager;
import app.di2.SubjectHolder;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;
import app.settings3.PaymentActions;
import app.settings3.PaymentStatusText;

import routing.Navigator;

import dagger.MembersInjector;

import payment.list.PaymentsAdapter;

import theme.ThemeManager;

import ua.renlalix.cb.presentation.ui.payments.tabs.PaymentsTabIconMapper;
import ua.renlalix.cb.presentation.ui.payments.tabs.PaymentsTabTitleMapper;
import ua.renlalix.cb.ui.payments.PaymentsActionViewModelFactory;
import ua.renlalix.cb.ui.payments.PaymentsTabBadges;
import ua.renlalix.cb.ui.payments.PaymentsTabMapper;
import ua.renlalix.cb.ui.payments.PaymentsTabSettingsTooltip;
import ua.renlalix.cb.ui.payments.PaymentsViewModelFactory;

/**
 * Assigns injected dependencies straight to PaymentsFragment fields, one static method per field.
 */
public final class PaymentsMembersInjector implements MembersInjector<PaymentsFragment> {
  /**
   * Method names do not match the fields they set; this one sets accountRepository from a
   * PaymentActions.
   */
  public static void injectNavigator(PaymentsFragment instance, PaymentActions accountRepository
  ) {
    instance.accountRepository = accountRepository;
  }

  /**
   * Sets pagedAdapter, not a router.
   */
  public static void injectPaymentsRouter(PaymentsFragment instance,
      PaymentsAdapter pagedAdapter) {
    instance.pagedAdapter = pagedAdapter;
  }

  /**
   * Sets analytics from a SessionClient.
   */
  public static void injectPresenter(PaymentsFragment instance, SessionClient analytics) {
    instance.analytics = analytics;
  }

  /**
   * Sets signHelper from a ReviewManager.
   */
  public static void injectViewState(PaymentsFragment instance, ReviewManager signHelper) {
    instance.signHelper = signHelper;
  }

  /**
   * Sets featureToggles from SessionData.
   */
  public static void injectEventBus(PaymentsFragment instance, SessionData featureToggles) {
    instance.featureToggles = featureToggles;
  }

  public static void injectActionHandler(PaymentsFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * The same PaymentStatusText type is used for both dictionaryRepository and currencyRepository,
   * so each must be set through its own method.
   */
  public static void injectRepository(PaymentsFragment instance,
      PaymentStatusText dictionaryRepository) {
    instance.dictionaryRepository = dictionaryRepository;
  }

  public static void injectActionFactory(PaymentsFragment instance,
      PaymentsActionViewModelFactory actionViewModelFactory) {
    instance.actionViewModelFactory = actionViewModelFactory;
  }

  public static void injectDialogController(PaymentsFragment instance,
      PaymentsTabBadges tabBadgeBinder) {
    instance.tabBadgeBinder = tabBadgeBinder;
  }

  public static void injectTooltip(PaymentsFragment instance,
      PaymentsTabSettingsTooltip settingsTooltip) {
    instance.settingsTooltip = settingsTooltip;
  }

  public static void injectViewModelFactory(PaymentsFragment instance,
      PaymentsViewModelFactory paymentsViewModelFactory) {
    instance.paymentsViewModelFactory = paymentsViewModelFactory;
  }

  /**
   * Sets paymentSettings from a ResourceProvider.
   */
  public static void injectRouter(PaymentsFragment instance, ResourceProvider paymentSettings) {
    instance.paymentSettings = paymentSettings;
  }

  public static void injectInteractor(PaymentsFragment instance, ProfileAccountRouter router) {
    instance.router = router;
  }

  public static void injectTabController(PaymentsFragment instance, PaymentsTabMapper tabTypeMapper
  ) {
    instance.tabTypeMapper = tabTypeMapper;
  }

  /**
   * Sets menuEvents from a SubjectHolder.
   */
  public static void injectLogger(PaymentsFragment instance, SubjectHolder menuEvents) {
    instance.menuEvents = menuEvents;
  }

  /**
   * Sets userSettings from a StatusColorMapper.
   */
  public static void injectAnalytics(PaymentsFragment instance, StatusColorMapper userSettings) {
    instance.userSettings = userSettings;
  }

  public static void injectStateStore(PaymentsFragment instance,
      PaymentStatusText currencyRepository) {
    instance.currencyRepository = currencyRepository;
  }

  public static void injectFirstTab(PaymentsFragment instance, PaymentsTabIconMapper tabIconMapper
  ) {
    instance.tabIconMapper = tabIconMapper;
  }

  public static void injectSecondTab(PaymentsFragment instance, PaymentsTabTitleMapper tabTitleMapper
  ) {
    instance.tabTitleMapper = tabTitleMapper;
  }

  /**
   * Sets themeProvider from a ThemeManager.
   */
  public static void injectConfig(PaymentsFragment instance, ThemeManager themeProvider) {
    instance.themeProvider = themeProvider;
  }

  public static void injectViewModelFactoryProvider(PaymentsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
