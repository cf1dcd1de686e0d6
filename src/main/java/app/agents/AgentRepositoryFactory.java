/*
 * Builds AgentRepositoryImpl instances for Dagger. The static create method wraps six providers
 * into a factory, and each get call pulls one value from every provider and hands them to the
 * repository constructor. The factory keeps no repository of its own, so whether two get calls
 * share dependencies depends only on what each Provider returns.
 */
package app.agents;

import dagger.internal.Factory;

import rest.errors.NetworkErrorConverter;

import ua.renlalix.cb.data.network.mappers.AccountMapper;
import ua.renlalix.cb.data.network.mappers.AgentMapper;
import ua.renlalix.cb.data.network.mappers.AmountFormatMapper;
import ua.renlalix.cb.data.network.mappers.CardMapper;

import javax.inject.Provider;

public final class AgentRepositoryFactory implements Factory<AgentRepositoryImpl> {
  private final Provider<NetworkErrorConverter> clientProvider;

  private final Provider<BankApi> apiProvider;

  private final Provider<AccountMapper> accountMapperProvider;

  private final Provider<AmountFormatMapper> cardMapperProvider;

  private final Provider<CardMapper> agentMapperProvider;

  private final Provider<AgentMapper> agentsMapperProvider;

  public AgentRepositoryFactory(
      Provider<NetworkErrorConverter> clientProvider,
      Provider<BankApi> apiProvider,
      Provider<AccountMapper> accountMapperProvider,
      Provider<AmountFormatMapper> cardMapperProvider,
      Provider<CardMapper> agentMapperProvider,
      Provider<AgentMapper> agentsMapperProvider) {
    this.clientProvider = clientProvider;
    this.apiProvider = apiProvider;
    this.accountMapperProvider = accountMapperProvider;
    this.cardMapperProvider = cardMapperProvider;
    this.agentMapperProvider = agentMapperProvider;
    this.agentsMapperProvider = agentsMapperProvider;
  }

  /**
   * Equivalent to the constructor: it only stores the providers, so no dependency is created until
   * get runs.
   */
  public static AgentRepositoryFactory create(
      Provider<NetworkErrorConverter> clientProvider,
      Provider<BankApi> apiProvider,
      Provider<AccountMapper> accountMapperProvider,
      Provider<AmountFormatMapper> cardMapperProvider,
      Provider<CardMapper> agentMapperProvider,
      Provider<AgentMapper> agentsMapperProvider) {
    return new AgentRepositoryFactory(
            clientProvider,
            apiProvider,
            accountMapperProvider,
            cardMapperProvider,
            agentMapperProvider,
            agentsMapperProvider);
  }

  @Override
  public AgentRepositoryImpl get() {
    // Each call builds a new repository, passing the provider values in the constructor's
    // parameter order. Names are passed through as they stand, so cardMapperProvider fills the
    // AmountFormatMapper argument and agentMapperProvider fills the CardMapper one.
    return new AgentRepositoryImpl(
        clientProvider.get(),
        apiProvider.get(),
        accountMapperProvider.get(),
        cardMapperProvider.get(),
        agentMapperProvider.get(),
        agentsMapperProvider.get());
  }
}
