/*
 * Dagger factory that builds PasswordErrorMessages from a provider of the app context holder;
 * create simply calls the constructor.
 */
package app.credit.text;

import app.context.AppContextProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PasswordErrorMessagesFactory implements Factory<PasswordErrorMessages> {
  private final Provider<AppContextProvider> contextProvider;

  public PasswordErrorMessagesFactory(Provider<AppContextProvider> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PasswordErrorMessagesFactory create(
      Provider<AppContextProvider> contextProvider) {
    return new PasswordErrorMessagesFactory(contextProvider);
  }

  @Override
  public PasswordErrorMessages get() {
    // Reads the provider and constructs a fresh instance on every call.
    return new PasswordErrorMessages(contextProvider.get());
  }
}
