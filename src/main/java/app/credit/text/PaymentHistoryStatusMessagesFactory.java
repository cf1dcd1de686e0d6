/*
 * Dagger factory that builds PaymentHistoryStatusMessages from a provider of the app context
 * holder; create is a static shortcut for the constructor.
 */
package app.credit.text;

import app.context.AppContextProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentHistoryStatusMessagesFactory implements Factory<PaymentHistoryStatusMessages> {
  private final Provider<AppContextProvider> contextProvider;

  public PaymentHistoryStatusMessagesFactory(Provider<AppContextProvider> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PaymentHistoryStatusMessagesFactory create(
      Provider<AppContextProvider> contextProvider) {
    return new PaymentHistoryStatusMessagesFactory(contextProvider);
  }

  @Override
  public PaymentHistoryStatusMessages get() {
    // Each call builds a new instance, whose constructor reads the package name from the Context.
    return new PaymentHistoryStatusMessages(contextProvider.get());
  }
}
