/*
 * Dagger factory that builds AgentErrorMessages from a provider of the app context holder; create
 * is a static shortcut for the constructor.
 */
package app.credit.text;

import app.context.AppContextProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AgentErrorMessagesFactory implements Factory<AgentErrorMessages> {
  private final Provider<AppContextProvider> contextProvider;

  public AgentErrorMessagesFactory(Provider<AppContextProvider> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AgentErrorMessagesFactory create(Provider<AppContextProvider> contextProvider) {
    return new AgentErrorMessagesFactory(contextProvider);
  }

  @Override
  public AgentErrorMessages get() {
    // Each call reads the provider again and builds a new instance.
    return new AgentErrorMessages(contextProvider.get());
  }
}
