/*
 * Dagger factory shared through one static instance, whose get builds a new AgentMapper on every
 * call.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

public final class AgentMapperProvider implements Factory<AgentMapper> {
  private static final AgentMapperProvider INSTANCE = new AgentMapperProvider();

  @Override
  public AgentMapper get() {
    return new AgentMapper();
  }

  public static AgentMapperProvider getInstance() {
    return INSTANCE;
  }
}
