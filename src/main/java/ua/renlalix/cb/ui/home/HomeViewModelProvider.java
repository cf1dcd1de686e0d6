/*
 * Supplies a FeaRepository to Dagger from HomeModule.provideFeaRepository, which takes nine
 * dependencies. The factory holds one provider per dependency. get() resolves all nine at the
 * moment of the call and passes them in a fixed order to the static provideHomeViewModel. That
 * method forwards them to the module and throws NullPointerException with its message when the
 * module returns null.
 */
package ua.renlalix.cb.ui.home;

import app.account.FeaRepository;
import app.analytics.SessionClient;
import app.config.CookieStore;
import app.config.DeviceInfo;
import app.errors.ErrorTransformers;
import app.errors.ServerErrorTransformers;
import app.rest.mapping.SwiftRequisitesMapper;
import fea.FeaAnalytics;
import network.api.FeaApi;
import network.api.PaymentsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeViewModelProvider implements Factory<FeaRepository> {
  private final HomeModule module;

  private final Provider<FeaApi> apiProvider;

  /**
   * Apart from apiProvider, these field and parameter names do not match the types they carry:
   * repositoryProvider holds PaymentsApi, sessionProvider holds ServerErrorTransformers, and
   * useCaseProvider holds SwiftRequisitesMapper. Go by the declared type when wiring.
   */
  private final Provider<PaymentsApi> repositoryProvider;

  private final Provider<SessionClient> preferencesProvider;

  private final Provider<ServerErrorTransformers> sessionProvider;

  private final Provider<ErrorTransformers> settingsProvider;

  private final Provider<CookieStore> analyticsProvider;

  private final Provider<FeaAnalytics> resourcesProvider;

  private final Provider<DeviceInfo> navigatorProvider;

  private final Provider<SwiftRequisitesMapper> useCaseProvider;

  /**
   * Stores the providers without calling them, so building the factory triggers no dependency
   * creation. Because all nine Provider types differ, passing arguments in the wrong order fails
   * to compile.
   */
  public HomeViewModelProvider(HomeModule module, Provider<FeaApi> apiProvider,
      Provider<PaymentsApi> repositoryProvider, Provider<SessionClient> preferencesProvider,
      Provider<ServerErrorTransformers> sessionProvider,
      Provider<ErrorTransformers> settingsProvider, Provider<CookieStore> analyticsProvider,
      Provider<FeaAnalytics> resourcesProvider, Provider<DeviceInfo> navigatorProvider,
      Provider<SwiftRequisitesMapper> useCaseProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourcesProvider = resourcesProvider;
    this.navigatorProvider = navigatorProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static HomeViewModelProvider create(HomeModule module, Provider<FeaApi> apiProvider,
      Provider<PaymentsApi> repositoryProvider, Provider<SessionClient> preferencesProvider,
      Provider<ServerErrorTransformers> sessionProvider,
      Provider<ErrorTransformers> settingsProvider, Provider<CookieStore> analyticsProvider,
      Provider<FeaAnalytics> resourcesProvider, Provider<DeviceInfo> navigatorProvider,
      Provider<SwiftRequisitesMapper> useCaseProvider) {
    return new HomeViewModelProvider(module, apiProvider, repositoryProvider, preferencesProvider, sessionProvider, settingsProvider, analyticsProvider, resourcesProvider, navigatorProvider, useCaseProvider);
  }

  public static FeaRepository provideHomeViewModel(HomeModule instance, FeaApi api,
      PaymentsApi repository, SessionClient preferences, ServerErrorTransformers session,
      ErrorTransformers settings, CookieStore analytics, FeaAnalytics resources,
      DeviceInfo navigator, SwiftRequisitesMapper useCase) {
    return Preconditions.checkNotNull(instance.provideFeaRepository(api, repository, preferences, session, settings, analytics, resources, navigator, useCase), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FeaRepository get() {
    // Calls get() on all nine providers in field order before the module runs, so a failure in any
    // provider surfaces here; nothing is cached between calls.
    return provideHomeViewModel(module, apiProvider.get(), repositoryProvider.get(), preferencesProvider.get(), sessionProvider.get(), settingsProvider.get(), analyticsProvider.get(), resourcesProvider.get(), navigatorProvider.get(), useCaseProvider.get());
  }
}
