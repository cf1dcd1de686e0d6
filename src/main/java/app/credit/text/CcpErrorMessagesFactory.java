/*
 * Dagger factory producing CcpErrorMessages from a provider of the app context holder; create is a
 * static wrapper around the constructor.
 */
package app.credit.text;

import app.context.AppContextProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CcpErrorMessagesFactory implements Factory<CcpErrorMessages> {
  private final Provider<AppContextProvider> contextProvider;

  public CcpErrorMessagesFactory(Provider<AppContextProvider> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static CcpErrorMessagesFactory create(Provider<AppContextProvider> contextProvider) {
    return new CcpErrorMessagesFactory(contextProvider);
  }

  @Override
  public CcpErrorMessages get() {
    // A new instance is built from the provider on each call.
    return new CcpErrorMessages(contextProvider.get());
  }
}
