/*
 * Dagger factory producing AuthErrorMessages from a provider of the app context holder, with
 * create as a static shortcut to the constructor.
 */
package app.credit.text;

import app.context.AppContextProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthErrorMessagesFactory implements Factory<AuthErrorMessages> {
  private final Provider<AppContextProvider> contextProvider;

  public AuthErrorMessagesFactory(Provider<AppContextProvider> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AuthErrorMessagesFactory create(Provider<AppContextProvider> contextProvider) {
    return new AuthErrorMessagesFactory(contextProvider);
  }

  @Override
  public AuthErrorMessages get() {
    // Builds a new instance on each call from the provider's current value.
    return new AuthErrorMessages(contextProvider.get());
  }
}
