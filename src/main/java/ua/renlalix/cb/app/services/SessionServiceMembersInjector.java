/*
 * Fills SessionService's package-private fields from four providers. injectMembers first hands the
 * dispatching injector to ModuleRootServiceMembersInjector for the base class, then sets the
 * session settings, cookie store and resource provider in turn. Each static inject method sets a
 * single field and can be used alone.
 */
package ua.renlalix.cb.app.services;

import app.config.CookieStore;
import app.config.SessionData;
import app.resources.ResourceProvider;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import ua.renlalix.cb.app.injection.components.ModuleRootServiceMembersInjector;

public final class SessionServiceMembersInjector implements MembersInjector<SessionService> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<SessionData> sessionSettingsProvider;

  private final Provider<CookieStore> sessionStoreProvider;

  private final Provider<ResourceProvider> stringResolverProvider;

  public SessionServiceMembersInjector(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<SessionData> sessionSettingsProvider, Provider<CookieStore> sessionStoreProvider,
      Provider<ResourceProvider> stringResolverProvider) {
    this.injectorProvider = injectorProvider;
    this.sessionSettingsProvider = sessionSettingsProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  public static MembersInjector<SessionService> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<SessionData> sessionSettingsProvider, Provider<CookieStore> sessionStoreProvider,
      Provider<ResourceProvider> stringResolverProvider) {
    return new SessionServiceMembersInjector(injectorProvider, sessionSettingsProvider,
        sessionStoreProvider, stringResolverProvider);
  }

  @Override
  public void injectMembers(SessionService instance) {
    // The base-class injection is done first, before the fields declared by SessionService itself.
    ModuleRootServiceMembersInjector.injectMembers(instance, injectorProvider.get());
    // get() is called on every injection, so whether the service shares an instance with other
    // code depends on how each provider is scoped.
    injectSessionSettings(instance, sessionSettingsProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
    injectStringResolver(instance, stringResolverProvider.get());
  }

  /**
   * Plain field assignment with no null check, so passing null leaves the field null and
   * enableRenewal would then fail when it reads it.
   */
  public static void injectSessionSettings(SessionService instance, SessionData sessionSettings) {
    instance.sessionSettings = sessionSettings;
  }

  public static void injectSessionStore(SessionService instance, CookieStore sessionStore) {
    instance.sessionStore = sessionStore;
  }

  public static void injectStringResolver(SessionService instance, ResourceProvider stringResolver) {
    instance.stringResolver = stringResolver;
  }
}
