/*
 * Fills the dependency fields of a JalreRexFragment from eight providers. injectMembers pulls one
 * instance from each provider and passes it to the matching static setter. The setters are public
 * and independent, so each can also be called alone to set a single field. Each one overwrites
 * whatever the field held before.
 */
package jalrerex;

import androidx.lifecycle.ViewModelProvider;

import app.config.SessionData;
import app.config.UserSession;
import app.core.ReviewManager;
import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import theme.ThemeManager;

import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.ui.payment_new.NewPaymentViewModelFactory;
import javax.inject.Provider;

/**
 * Static setters that write straight into JalreRexFragment's fields, so those fields
 * must stay non-private and the fragment must stay in this package.
 */
public final class PaymentInjector implements MembersInjector<JalreRexFragment> {
  /**
   * Providers are kept instead of instances, so each injectMembers call asks them again. Whether
   * that yields a new object or a shared one depends on how each provider was built.
   */
  private final Provider<ReviewManager> reviewManagerProvider;
  private final Provider<SessionData> sessionDataProvider;
  private final Provider<ModuleChannelBridge> flutterModuleProvider;
  private final Provider<NewPaymentViewModelFactory> paymentViewModelFactoryProvider;
  private final Provider<ProfileAccountRouter> messageHandlerProvider;
  private final Provider<ThemeManager> tmProvider;
  private final Provider<UserSession> profileHolderProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The parameter order fixes which provider feeds which field, so callers must pass them in
   * exactly this sequence.
   */
  public PaymentInjector(Provider<ReviewManager> reviewManagerProvider, Provider<SessionData> sessionDataProvider, Provider<ModuleChannelBridge> flutterModuleProvider, Provider<NewPaymentViewModelFactory> paymentViewModelFactoryProvider, Provider<ProfileAccountRouter> messageHandlerProvider, Provider<ThemeManager> tmProvider, Provider<UserSession> profileHolderProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.reviewManagerProvider = reviewManagerProvider;
    this.sessionDataProvider = sessionDataProvider;
    this.flutterModuleProvider = flutterModuleProvider;
    this.paymentViewModelFactoryProvider = paymentViewModelFactoryProvider;
    this.messageHandlerProvider = messageHandlerProvider;
    this.tmProvider = tmProvider;
    this.profileHolderProvider = profileHolderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(JalreRexFragment instance) {
    // Fields are filled in this fixed order, with one get() per provider per call. An exception
    // thrown by a provider stops the remaining assignments and leaves the later fields unchanged.
    injectReviewManager(instance, reviewManagerProvider.get());
    injectSessionData(instance, sessionDataProvider.get());
    injectFlutterModule(instance, flutterModuleProvider.get());
    injectPaymentViewModelFactory(instance, paymentViewModelFactoryProvider.get());
    injectMessageHandler(instance, messageHandlerProvider.get());
    injectTm(instance, tmProvider.get());
    injectProfileHolder(instance, profileHolderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectReviewManager(JalreRexFragment instance,
      ReviewManager reviewManager) {
    // A plain field write with no checks; passing null clears the fragment's field.
    instance.reviewManager = reviewManager;
  }

  public static void injectSessionData(JalreRexFragment instance, SessionData sessionData) {
    instance.sessionData = sessionData;
  }

  public static void injectFlutterModule(JalreRexFragment instance,
      ModuleChannelBridge flutterModule) {
    instance.flutterModule = flutterModule;
  }

  public static void injectPaymentViewModelFactory(JalreRexFragment instance,
      NewPaymentViewModelFactory paymentViewModelFactory) {
    instance.paymentViewModelFactory = paymentViewModelFactory;
  }

  public static void injectMessageHandler(JalreRexFragment instance,
      ProfileAccountRouter messageHandler) {
    instance.messageHandler = messageHandler;
  }

  public static void injectTm(JalreRexFragment instance, ThemeManager tm) {
    // Like the other setters, this runs on each injection, so a second injectMembers call replaces
    // the theme manager set earlier.
    instance.tm = tm;
  }

  public static void injectProfileHolder(JalreRexFragment instance,
      UserSession profileHolder) {
    instance.profileHolder = profileHolder;
  }

  public static void injectViewModelFactory(JalreRexFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
