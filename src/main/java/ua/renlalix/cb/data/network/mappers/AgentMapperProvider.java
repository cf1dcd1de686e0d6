package ua.renlalix.cb.data.network.mappers;

import dagger.Factory;

/**
 * Stateless factory with one shared instance; each get() still returns a new
 * CorporateCardStatusColorMapper.
 */
public final class AgentMapperProvider implements Factory<CorporateCardStatusColorMapper> {
  private static final AgentMapperProvider instance = new AgentMapperProvider();

  public static AgentMapperProvider getInstance() {
    return instance;
  }

  @Override
  public CorporateCardStatusColorMapper get() {
    return new CorporateCardStatusColorMapper();
  }
}
