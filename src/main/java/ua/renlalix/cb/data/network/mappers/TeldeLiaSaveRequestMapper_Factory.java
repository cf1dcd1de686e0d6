/*
 * Dagger factory for TeldeLiaSaveRequestMapper: create hands out one static factory instance, and
 * get delegates to newInstance, which makes a new mapper each time because the mapper takes no
 * dependencies.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

public final class TeldeLiaSaveRequestMapper_Factory implements Factory<TeldeLiaSaveRequestMapper> {
  private static final TeldeLiaSaveRequestMapper_Factory INSTANCE = new TeldeLiaSaveRequestMapper_Factory();

  @Override
  public TeldeLiaSaveRequestMapper get() {
    return newInstance();
  }

  public static TeldeLiaSaveRequestMapper_Factory create() {
    return INSTANCE;
  }

  public static TeldeLiaSaveRequestMapper newInstance() {
    return new TeldeLiaSaveRequestMapper();
  }
}
