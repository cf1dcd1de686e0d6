package ua.renlalix.cb.app.services;

import app.config.CookieStore;
import app.config.SessionData;
import app.resources.ResourceProvider;

/**
 * Sets SessionService's package-private injected fields, which is why those fields are not
 * private.
 */
public final class SessionServiceMembersInjector implements na.b_2<SessionService> {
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
