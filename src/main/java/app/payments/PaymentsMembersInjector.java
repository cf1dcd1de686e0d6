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

import app.navigation4.NavigatorDelegate;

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
import javax.inject.Provider;

/**
 * Assigns injected dependencies straight to PaymentsFragment fields, one static method per field.
 */
public final class PaymentsMembersInjector implements MembersInjector<PaymentsFragment> {
  private final Provider<PaymentActions> navigatorProvider;
  private final Provider<PaymentsAdapter> paymentsRouterProvider;
  private final Provider<SessionClient> presenterProvider;
  private final Provider<ReviewManager> viewStateProvider;
  private final Provider<SessionData> eventBusProvider;
  private final Provider<NavigatorDelegate> actionHandlerProvider;
  private final Provider<PaymentStatusText> repositoryProvider;
  private final Provider<PaymentsActionViewModelFactory> actionFactoryProvider;
  private final Provider<PaymentsTabBadges> dialogControllerProvider;
  private final Provider<PaymentsTabSettingsTooltip> tooltipProvider;
  private final Provider<PaymentsViewModelFactory> viewModelFactoryProvider;
  private final Provider<ResourceProvider> routerProvider;
  private final Provider<ProfileAccountRouter> interactorProvider;
  private final Provider<PaymentsTabMapper> tabControllerProvider;
  private final Provider<SubjectHolder> loggerProvider;
  private final Provider<StatusColorMapper> analyticsProvider;
  private final Provider<PaymentStatusText> stateStoreProvider;
  private final Provider<PaymentsTabIconMapper> firstTabProvider;
  private final Provider<PaymentsTabTitleMapper> secondTabProvider;
  private final Provider<ThemeManager> configProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProviderProvider;

  public PaymentsMembersInjector(Provider<PaymentActions> navigatorProvider, Provider<PaymentsAdapter> paymentsRouterProvider, Provider<SessionClient> presenterProvider, Provider<ReviewManager> viewStateProvider, Provider<SessionData> eventBusProvider, Provider<NavigatorDelegate> actionHandlerProvider, Provider<PaymentStatusText> repositoryProvider, Provider<PaymentsActionViewModelFactory> actionFactoryProvider, Provider<PaymentsTabBadges> dialogControllerProvider, Provider<PaymentsTabSettingsTooltip> tooltipProvider, Provider<PaymentsViewModelFactory> viewModelFactoryProvider, Provider<ResourceProvider> routerProvider, Provider<ProfileAccountRouter> interactorProvider, Provider<PaymentsTabMapper> tabControllerProvider, Provider<SubjectHolder> loggerProvider, Provider<StatusColorMapper> analyticsProvider, Provider<PaymentStatusText> stateStoreProvider, Provider<PaymentsTabIconMapper> firstTabProvider, Provider<PaymentsTabTitleMapper> secondTabProvider, Provider<ThemeManager> configProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProviderProvider) {
    this.navigatorProvider = navigatorProvider;
    this.paymentsRouterProvider = paymentsRouterProvider;
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
    this.eventBusProvider = eventBusProvider;
    this.actionHandlerProvider = actionHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.actionFactoryProvider = actionFactoryProvider;
    this.dialogControllerProvider = dialogControllerProvider;
    this.tooltipProvider = tooltipProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routerProvider = routerProvider;
    this.interactorProvider = interactorProvider;
    this.tabControllerProvider = tabControllerProvider;
    this.loggerProvider = loggerProvider;
    this.analyticsProvider = analyticsProvider;
    this.stateStoreProvider = stateStoreProvider;
    this.firstTabProvider = firstTabProvider;
    this.secondTabProvider = secondTabProvider;
    this.configProvider = configProvider;
    this.viewModelFactoryProviderProvider = viewModelFactoryProviderProvider;
  }

  @Override
  public void injectMembers(PaymentsFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectPaymentsRouter(instance, paymentsRouterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectViewState(instance, viewStateProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectActionHandler(instance, actionHandlerProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectActionFactory(instance, actionFactoryProvider.get());
    injectDialogController(instance, dialogControllerProvider.get());
    injectTooltip(instance, tooltipProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
    injectInteractor(instance, interactorProvider.get());
    injectTabController(instance, tabControllerProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectStateStore(instance, stateStoreProvider.get());
    injectFirstTab(instance, firstTabProvider.get());
    injectSecondTab(instance, secondTabProvider.get());
    injectConfig(instance, configProvider.get());
    injectViewModelFactoryProvider(instance, viewModelFactoryProviderProvider.get());
  }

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

  public static void injectActionHandler(PaymentsFragment instance, NavigatorDelegate navigator) {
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
