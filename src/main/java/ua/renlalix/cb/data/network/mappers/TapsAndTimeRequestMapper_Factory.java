/*
 * Dagger factory whose create returns one shared instance. Each get or newInstance call still
 * builds a new TapsAndTimeRequestMapper, which takes no constructor arguments.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

public final class TapsAndTimeRequestMapper_Factory implements Factory<TapsAndTimeRequestMapper> {
  private static final TapsAndTimeRequestMapper_Factory INSTANCE = new TapsAndTimeRequestMapper_Factory();

  @Override
  public TapsAndTimeRequestMapper get() {
    return newInstance();
  }

  public static TapsAndTimeRequestMapper_Factory create() {
    return INSTANCE;
  }

  public static TapsAndTimeRequestMapper newInstance() {
    return new TapsAndTimeRequestMapper();
  }
}
