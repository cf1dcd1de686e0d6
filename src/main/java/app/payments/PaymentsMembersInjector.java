/*
 * Fills the dependency fields of a PaymentsFragment for Dagger. The constructor stores twenty-one
 * providers, and injectMembers asks each one for a value and passes it to a matching static method
 * that assigns a single field of the fragment. The static methods can also be called on their own
 * to set just one field. Each provider is asked again on every injectMembers call, so whether the
 * fragment shares an instance with other code depends on how that provider was built.
 */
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
 * Holds nothing but the providers, set once in the constructor, so one instance can fill any
 * number of fragments.
 */
public final class PaymentsMembersInjector implements MembersInjector<PaymentsFragment> {
  /**
   * Each field keeps a provider rather than a value, so every injectMembers call draws a new
   * result from it instead of reusing the previous fragment's.
   */
  private final Provider<PaymentActions> paymentActionsProvider;
  private final Provider<PaymentsAdapter> pagedAdapterProvider;
  private final Provider<SessionClient> analyticsProvider;
  private final Provider<ReviewManager> reviewManagerProvider;
  private final Provider<SessionData> sessionDataProvider;
  private final Provider<NavigatorDelegate> navigatorProvider;
  /**
   * Same type as paymentStatusTextProvider below but a separate provider, so the two fragment
   * fields may get different or equal instances depending on what each provider is bound to.
   */
  private final Provider<PaymentStatusText> dictionaryRepositoryProvider;
  private final Provider<PaymentsActionViewModelFactory> actionViewModelFactoryProvider;
  private final Provider<PaymentsTabBadges> tabBadgeBinderProvider;
  private final Provider<PaymentsTabSettingsTooltip> settingsTooltipProvider;
  private final Provider<PaymentsViewModelFactory> paymentsViewModelFactoryProvider;
  private final Provider<ResourceProvider> resourceProviderProvider;
  private final Provider<ProfileAccountRouter> routerProvider;
  private final Provider<PaymentsTabMapper> tabTypeMapperProvider;
  private final Provider<SubjectHolder> menuEventsProvider;
  private final Provider<StatusColorMapper> statusColorMapperProvider;
  /**
   * Second Provider<PaymentStatusText>; it feeds only paymentStatusText, while the one above feeds
   * only dictionaryRepository.
   */
  private final Provider<PaymentStatusText> paymentStatusTextProvider;
  private final Provider<PaymentsTabIconMapper> tabIconMapperProvider;
  private final Provider<PaymentsTabTitleMapper> tabTitleMapperProvider;
  private final Provider<ThemeManager> themeManagerProvider;
  /**
   * Generic androidx ViewModel factory, separate from the two payments-specific factories above;
   * the fragment receives all three.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Arguments come in the same order as the fields; because two of them are
   * Provider<PaymentStatusText>, swapping the seventh and seventeenth arguments would still
   * compile but fill dictionaryRepository and paymentStatusText the other way round.
   */
  public PaymentsMembersInjector(Provider<PaymentActions> paymentActionsProvider, Provider<PaymentsAdapter> pagedAdapterProvider, Provider<SessionClient> analyticsProvider, Provider<ReviewManager> reviewManagerProvider, Provider<SessionData> sessionDataProvider, Provider<NavigatorDelegate> navigatorProvider, Provider<PaymentStatusText> dictionaryRepositoryProvider, Provider<PaymentsActionViewModelFactory> actionViewModelFactoryProvider, Provider<PaymentsTabBadges> tabBadgeBinderProvider, Provider<PaymentsTabSettingsTooltip> settingsTooltipProvider, Provider<PaymentsViewModelFactory> paymentsViewModelFactoryProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<ProfileAccountRouter> routerProvider, Provider<PaymentsTabMapper> tabTypeMapperProvider, Provider<SubjectHolder> menuEventsProvider, Provider<StatusColorMapper> statusColorMapperProvider, Provider<PaymentStatusText> paymentStatusTextProvider, Provider<PaymentsTabIconMapper> tabIconMapperProvider, Provider<PaymentsTabTitleMapper> tabTitleMapperProvider, Provider<ThemeManager> themeManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.paymentActionsProvider = paymentActionsProvider;
    this.pagedAdapterProvider = pagedAdapterProvider;
    this.analyticsProvider = analyticsProvider;
    this.reviewManagerProvider = reviewManagerProvider;
    this.sessionDataProvider = sessionDataProvider;
    this.navigatorProvider = navigatorProvider;
    this.dictionaryRepositoryProvider = dictionaryRepositoryProvider;
    this.actionViewModelFactoryProvider = actionViewModelFactoryProvider;
    this.tabBadgeBinderProvider = tabBadgeBinderProvider;
    this.settingsTooltipProvider = settingsTooltipProvider;
    this.paymentsViewModelFactoryProvider = paymentsViewModelFactoryProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.routerProvider = routerProvider;
    this.tabTypeMapperProvider = tabTypeMapperProvider;
    this.menuEventsProvider = menuEventsProvider;
    this.statusColorMapperProvider = statusColorMapperProvider;
    this.paymentStatusTextProvider = paymentStatusTextProvider;
    this.tabIconMapperProvider = tabIconMapperProvider;
    this.tabTitleMapperProvider = tabTitleMapperProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Needs a non-null instance: with null, the first setter throws NullPointerException after only
   * the first provider has been asked.
   */
  @Override
  public void injectMembers(PaymentsFragment instance) {
    // Providers are asked one at a time in field order, each just before its setter runs; if a
    // get() throws, the fields after it stay unset while the earlier ones are already filled.
    injectPaymentActions(instance, paymentActionsProvider.get());
    injectPagedAdapter(instance, pagedAdapterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectReviewManager(instance, reviewManagerProvider.get());
    injectSessionData(instance, sessionDataProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectDictionaryRepository(instance, dictionaryRepositoryProvider.get());
    injectActionViewModelFactory(instance, actionViewModelFactoryProvider.get());
    injectTabBadgeBinder(instance, tabBadgeBinderProvider.get());
    injectSettingsTooltip(instance, settingsTooltipProvider.get());
    injectPaymentsViewModelFactory(instance, paymentsViewModelFactoryProvider.get());
    injectResourceProvider(instance, resourceProviderProvider.get());
    injectRouter(instance, routerProvider.get());
    injectTabTypeMapper(instance, tabTypeMapperProvider.get());
    injectMenuEvents(instance, menuEventsProvider.get());
    injectStatusColorMapper(instance, statusColorMapperProvider.get());
    // Runs later than the dictionaryRepository assignment, but the two write different fields, so
    // the order between them does not matter.
    injectPaymentStatusText(instance, paymentStatusTextProvider.get());
    injectTabIconMapper(instance, tabIconMapperProvider.get());
    injectTabTitleMapper(instance, tabTitleMapperProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    // Last step; after it all twenty-one fields hold their provider's result, null included, since
    // no setter checks its argument.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Each static setter writes straight to the field, so the field must be visible from package
   * app.payments, where PaymentsFragment lives.
   */
  public static void injectPaymentActions(PaymentsFragment instance, PaymentActions paymentActions
  ) {
    // Assigning again replaces the earlier value, so running injectMembers twice leaves the
    // fragment holding the second round of provider results.
    instance.paymentActions = paymentActions;
  }

  public static void injectPagedAdapter(PaymentsFragment instance,
      PaymentsAdapter pagedAdapter) {
    instance.pagedAdapter = pagedAdapter;
  }

  public static void injectAnalytics(PaymentsFragment instance, SessionClient analytics) {
    instance.analytics = analytics;
  }

  public static void injectReviewManager(PaymentsFragment instance, ReviewManager reviewManager) {
    instance.reviewManager = reviewManager;
  }

  public static void injectSessionData(PaymentsFragment instance, SessionData sessionData) {
    instance.sessionData = sessionData;
  }

  public static void injectNavigator(PaymentsFragment instance, NavigatorDelegate navigator) {
    instance.navigator = navigator;
  }

  /**
   * The same PaymentStatusText type is used for both dictionaryRepository and paymentStatusText,
   * so each must be set through its own method.
   */
  public static void injectDictionaryRepository(PaymentsFragment instance,
      PaymentStatusText dictionaryRepository) {
    instance.dictionaryRepository = dictionaryRepository;
  }

  public static void injectActionViewModelFactory(PaymentsFragment instance,
      PaymentsActionViewModelFactory actionViewModelFactory) {
    instance.actionViewModelFactory = actionViewModelFactory;
  }

  public static void injectTabBadgeBinder(PaymentsFragment instance,
      PaymentsTabBadges tabBadgeBinder) {
    instance.tabBadgeBinder = tabBadgeBinder;
  }

  public static void injectSettingsTooltip(PaymentsFragment instance,
      PaymentsTabSettingsTooltip settingsTooltip) {
    instance.settingsTooltip = settingsTooltip;
  }

  public static void injectPaymentsViewModelFactory(PaymentsFragment instance,
      PaymentsViewModelFactory paymentsViewModelFactory) {
    // Goes to paymentsViewModelFactory, apart from actionViewModelFactory and viewModelFactory;
    // the three setters touch different fields.
    instance.paymentsViewModelFactory = paymentsViewModelFactory;
  }

  public static void injectResourceProvider(PaymentsFragment instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectRouter(PaymentsFragment instance, ProfileAccountRouter router) {
    instance.router = router;
  }

  public static void injectTabTypeMapper(PaymentsFragment instance, PaymentsTabMapper tabTypeMapper
  ) {
    instance.tabTypeMapper = tabTypeMapper;
  }

  public static void injectMenuEvents(PaymentsFragment instance, SubjectHolder menuEvents) {
    instance.menuEvents = menuEvents;
  }

  public static void injectStatusColorMapper(PaymentsFragment instance, StatusColorMapper statusColorMapper) {
    instance.statusColorMapper = statusColorMapper;
  }

  public static void injectPaymentStatusText(PaymentsFragment instance,
      PaymentStatusText paymentStatusText) {
    // Writes paymentStatusText only; dictionaryRepository, of the same type, is set only by
    // injectDictionaryRepository.
    instance.paymentStatusText = paymentStatusText;
  }

  public static void injectTabIconMapper(PaymentsFragment instance, PaymentsTabIconMapper tabIconMapper
  ) {
    instance.tabIconMapper = tabIconMapper;
  }

  public static void injectTabTitleMapper(PaymentsFragment instance, PaymentsTabTitleMapper tabTitleMapper
  ) {
    instance.tabTitleMapper = tabTitleMapper;
  }

  public static void injectThemeManager(PaymentsFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectViewModelFactory(PaymentsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
