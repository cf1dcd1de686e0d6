/*
 * Dagger factory that builds ServerErrorMessages from a provider of the app context holder; create
 * is a static wrapper for the constructor.
 */
package app.credit.text;

import app.context.AppContextProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServerErrorMessagesFactory implements Factory<ServerErrorMessages> {
  private final Provider<AppContextProvider> contextProvider;

  public ServerErrorMessagesFactory(Provider<AppContextProvider> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ServerErrorMessagesFactory create(Provider<AppContextProvider> contextProvider) {
    return new ServerErrorMessagesFactory(contextProvider);
  }

  @Override
  public ServerErrorMessages get() {
    // Builds a new instance from the provider on every call.
    return new ServerErrorMessages(contextProvider.get());
  }
}
