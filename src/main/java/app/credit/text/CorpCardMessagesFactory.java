/*
 * Dagger factory that creates CorpCardMessages from a provider of the app context holder; create
 * is a static shortcut for the constructor.
 */
package app.credit.text;

import app.context.AppContextProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CorpCardMessagesFactory implements Factory<CorpCardMessages> {
  private final Provider<AppContextProvider> contextProvider;

  public CorpCardMessagesFactory(Provider<AppContextProvider> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static CorpCardMessagesFactory create(Provider<AppContextProvider> contextProvider) {
    return new CorpCardMessagesFactory(contextProvider);
  }

  @Override
  public CorpCardMessages get() {
    // Each call builds a new instance from the provider's value.
    return new CorpCardMessages(contextProvider.get());
  }
}
