/*
 * Dagger factory that creates CardOperationMessages from a provider of the app context holder;
 * create only wraps the constructor.
 */
package app.credit.text;

import app.context.AppContextProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CardOperationMessagesFactory implements Factory<CardOperationMessages> {
  private final Provider<AppContextProvider> contextProvider;

  public CardOperationMessagesFactory(Provider<AppContextProvider> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static CardOperationMessagesFactory create(
      Provider<AppContextProvider> contextProvider) {
    return new CardOperationMessagesFactory(contextProvider);
  }

  @Override
  public CardOperationMessages get() {
    // Reads the provider and builds a new instance on every call, with no scoping in this class.
    return new CardOperationMessages(contextProvider.get());
  }
}
